/*
 * Holds the logged-in UserBean for the whole process and persists it as JSON under USER_INFO in
 * the private "UserBean" preferences file. init must run once with a Context before getInstance,
 * which otherwise throws. Reads parse the stored JSON into memory on first access, and setUser and
 * clearUser update memory and storage together.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public class UserCache {

    private static UserCache instance;

    private static SharedPreferences prefs;

    /**
     * One editor is created in the constructor and reused for every write; apply queues each write
     * to disk without blocking the caller.
     */
    private static SharedPreferences.Editor editor;
    private UserBean user;

    @SuppressLint("CommitPrefEdits")
    private UserCache(Context context){
        prefs = context.getSharedPreferences("UserBean", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Once an instance exists later calls do nothing, so the first Context passed in is the one
     * used.
     */
    public synchronized static void init(Context context){
        if(instance == null){
            instance = new UserCache(context);
        }
    }

    public synchronized static UserCache getInstance(){
        if(instance == null){
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public UserBean getUser(){
        // Storage is parsed only while the cached user is null. After clearUser nothing is stored,
        // so this returns null.
        if( user == null ){
            String value = prefs.getString("USER_INFO", null);
            if( value != null ){
                user = new Gson().fromJson(value, UserBean.class);
            }
        }
        return user;
    }

    public long getUserId() {
        if (user == null) {
            String userString = prefs.getString("USER_INFO", null);
            if (userString != null) {
                user = new Gson().fromJson(userString, UserBean.class);
            }
        }
        // Returns 0 when no user is stored.
        return user != null ? user.getId() : 0;
    }

    public String getImId() {
        if (user == null) {
            String userString = prefs.getString("USER_INFO", null);
            if (userString != null) {
                user = new Gson().fromJson(userString, UserBean.class);
            }
        }
        // Returns null when no user is stored.
        return user != null ? user.getImId() : null;
    }

    public void setUser(UserBean user){
        this.user = user;
        saveUser();
    }

    /**
     * Saving a null user removes the stored entry instead, so setUser(null) behaves like
     * clearUser.
     */
    public void saveUser(){
        if( user != null ){
            String value = new Gson().toJson(user);
            editor.putString("USER_INFO", value);
            editor.apply();
        }else{
            clearUser();
        }
    }

    public void clearUser(){
        user = null;
        editor.remove("USER_INFO");
        editor.apply();
    }
}
