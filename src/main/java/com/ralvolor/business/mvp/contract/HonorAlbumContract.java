/*
 * The list request, paged by page and size within a type, has its own failure callback carrying an
 * int code and a message. Adding and deleting images share addOrDelSuccess, which passes a String
 * beside the entity.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.PhotoPageEntity;
import com.ralvolor.business.entity.PicBaseEntity;

import java.util.List;

public interface HonorAlbumContract {
    interface View extends IView{
        void listSuccess(PhotoPageEntity<List<PicBaseEntity>> list);
        void addOrDelSuccess(BaseEntity entity, String params);
        void listFailure(int code,String message);
    }
    interface Presenter{
        void getList(int type,int page,int size);
        void addIMG(int type,String urls);
        void deleteIMG(int id);
    }
}
