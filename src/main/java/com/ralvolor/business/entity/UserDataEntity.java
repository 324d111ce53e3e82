/*
 * Profile data for the current user, with organization and doctor sections in one response; a
 * section the response leaves out is null. Picture collections use the nested PageBean, which
 * carries one page of records and the overall total. Only EnvListBean and SelectUserBean are
 * Serializable, and only EnvListBean has setters, so environment pictures can be changed in place
 * and passed on.
 */
package com.ralvolor.business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户资料：机构用 userExtHospital、envList、selectUser，医生用 extDoctor、goodAtNames、doctorPhoto
 */
public class UserDataEntity {

    private String icon;
    private boolean isSelectUser;
    private SelectUserBean selectUser;
    private int selectUserCount;
    private UserExtHospitalBean userExtHospital;
    /**
     * Honor images and doctor photos share PicBaseEntity records, while environment pictures use
     * EnvListBean for the cover flag.
     */
    private PageBean<PicBaseEntity> honorImage;
    private PageBean<EnvListBean> envList;
    private PageBean<PicBaseEntity> doctorPhoto;
    private ExtDoctorBean extDoctor;
    /**
     * All good-at names come as a single string rather than a list.
     */
    private String goodAtNames;

    public String getIcon() {
        return icon;
    }

    public boolean isIsSelectUser() {
        return isSelectUser;
    }

    public SelectUserBean getSelectUser() {
        return selectUser;
    }

    public int getSelectUserCount() {
        return selectUserCount;
    }

    public UserExtHospitalBean getUserExtHospital() {
        return userExtHospital;
    }

    public PageBean<PicBaseEntity> getHonorImage() {
        return honorImage;
    }

    public PageBean<EnvListBean> getEnvList() {
        return envList;
    }

    public PageBean<PicBaseEntity> getDoctorPhoto() {
        return doctorPhoto;
    }

    public ExtDoctorBean getExtDoctor() {
        return extDoctor;
    }

    public String getGoodAtNames() {
        return goodAtNames;
    }

    /**
     * 第一页图片和总数
     */
    public static class PageBean<T> {

        /**
         * Holds only the first page, so total can exceed records.size(); for example, 3 records
         * with a total of 12.
         */
        private List<T> records;
        private int total;

        public List<T> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class UserExtHospitalBean {

        /**
         * Area is a whole number; it reads 0 when absent.
         */
        private int area;

        public int getArea() {
            return area;
        }
    }

    public static class ExtDoctorBean {

        /**
         * Age is text, as in AuthInfoEntity.
         */
        private String age;
        private String introduction;

        public String getAge() {
            return age;
        }

        public String getIntroduction() {
            return introduction;
        }
    }

    /**
     * 环境图片，cover 1 为封面
     */
    public static class EnvListBean implements Serializable {

        private int id;
        private String url;
        private int cover;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getCover() {
            return cover;
        }

        /**
         * Setting cover to 1 marks this picture as the cover; other pictures keep their own
         * values, so the caller must clear the old cover.
         */
        public void setCover(int cover) {
            this.cover = cover;
        }
    }

    /**
     * 机构首页选项的图片（逗号分隔的地址）
     */
    public static class SelectUserBean implements Serializable {

        private String medicalImg;
        private String leadImg;
        private String expandImg;
        private String doctorImg;
        private String serviceImg;
        private String envImg;

        public String getMedicalImg() {
            return medicalImg;
        }

        public String getLeadImg() {
            return leadImg;
        }

        public String getExpandImg() {
            return expandImg;
        }

        public String getDoctorImg() {
            return doctorImg;
        }

        public String getServiceImg() {
            return serviceImg;
        }

        public String getEnvImg() {
            return envImg;
        }
    }
}
