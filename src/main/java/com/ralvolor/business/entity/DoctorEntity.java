/*
 * Holds the two doctor lists of one response; both use DoctorBean, so an id must be read according
 * to the list it came from.
 */
package com.ralvolor.business.entity;

import java.util.List;

/**
 * 我的医生：申请关联的医生（id 为审核记录 id）和已关联的医生（id 为用户 id）
 */
public class DoctorEntity {

    /**
     * Either list is null when the response omits it.
     */
    private List<DoctorBean> applyDoctor;
    private List<DoctorBean> doctorList;

    public List<DoctorBean> getApplyDoctor() {
        return applyDoctor;
    }

    public List<DoctorBean> getDoctorList() {
        return doctorList;
    }

    public static class DoctorBean {

        private int id;
        private String icon;
        private String name;
        private String job;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }
    }
}
