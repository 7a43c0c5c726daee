/*
 * Gives callers one entry point to the OBB resources: prepare() runs ObbHelper.prepareObb and
 * passes each result code it reports on to the ResourceListener, and getObbPath resolves names
 * inside the unpacked folder.
 */
package com.hy.app;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class ResourcesHelper implements ObbHelper.ObbListener{
    private Context context;
    private ObbHelper obbHelper;
    private ResourceListener listener;
    public ResourcesHelper(Context context){
        this.context = context;
        obbHelper = new ObbHelper(this);
    }

    @Override
    public void onResult(int state) {
        if(listener!=null){
            listener.onResult(state);
        }
    }

    /**
     * Set this before prepare(), since results can arrive during that call.
     */
    public void setListener(ResourceListener listener){
        this.listener = listener;
    }

    public String getObbPath(Context context,String name){
        String path = obbHelper.getCurrentObbFolder(context)+name;
        File file = new File(path);
        // A missing file is only logged; the path is returned anyway.
        if(!file.exists()){
            Log.e("ResourcesHelper","ObbFile Path ERROR!");
        }
        return path;
    }

    public void prepare(){
        obbHelper.prepareObb(context);
    }

    public interface ResourceListener{
        void onResult(int state);
    }
}
