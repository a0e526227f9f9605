/*
 * Wraps local and third-party work as RxJava Observables that emit a BaseResponse, so callers can
 * treat it like the network calls in the other models. Province data is parsed from a bundled
 * asset and images are compressed with Luban. Files are uploaded with the Qiniu SDK, and the
 * returned key is joined to a stored domain to form the final URL. Each method only builds its
 * Observable; the work runs on subscribe, and failures reach onError as a new Throwable carrying a
 * short message, not the original exception.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.MediaInfo;
import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * @描述: 工具类Model
 */
public class ToolModel extends BaseModel {
    public ToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 加载省市区列表
     */
    public Observable<BaseResponse<List<ProvinceEntity>>> loadProvinceList() {
        // Runs when subscribed. It reads province.json, turns each array element into a
        // ProvinceEntity and emits one response holding the whole list, then completes.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<ProvinceEntity>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<ProvinceEntity>>> emitter) throws Exception {
                BaseResponse<List<ProvinceEntity>> response = new BaseResponse<>();
                // readAssetText returns null when the asset cannot be read; new JSONArray then
                // fails inside the try, so that case also ends in the error branch.
                String provinceJson = FileUtils.readAssetText("province.json");
                List<ProvinceEntity> provinceList = new ArrayList<>();
                try {
                    JSONArray provinceArray = new JSONArray(provinceJson);
                    Gson gson = new Gson();
                    // Each element is turned back into text with toString and given to Gson, so
                    // ProvinceEntity's fields must match the asset's keys. A non-object element
                    // gives null from optJSONObject, and calling toString on it sends the whole
                    // parse to the error branch.
                    for (int i = 0; i < provinceArray.length(); i++) {
                        ProvinceEntity province = gson.fromJson(provinceArray.optJSONObject(i).toString(), ProvinceEntity.class);
                        provinceList.add(province);
                    }
                    // Status 1 is the success value every method in this class sets before
                    // emitting.
                    response.setStatus(BaseResponse.STATUS_SUCCESS);
                    response.setMessage("解析成功...");
                    response.setResult(provinceList);
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The cause is only printed, so subscribers see just the fixed failure
                    // message.
                    emitter.onError(new Throwable("解析失败..."));
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * 图片压缩
     */
    public Observable<BaseResponse<File>> compressImage(String path) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<File>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<File>> emitter) {
                BaseResponse<File> response = new BaseResponse<>();
                try {
                    // The Luban chain runs synchronously inside subscribe and blocks the
                    // subscribing thread until it returns; its File becomes the result.
                    File tempFile = Luban.with(Utils.getApp()).load(path).ignoreBy(100).get(path);
                    response.setStatus(BaseResponse.STATUS_SUCCESS);
                    response.setMessage("转换成功...");
                    response.setResult(tempFile);
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable("转换失败..."));
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * 多图片压缩
     */
    public Observable<BaseResponse<List<File>>> compressImages(List<String> imgs) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<File>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<File>>> emitter) {
                BaseResponse<List<File>> response = new BaseResponse<>();
                try {
                    // The whole list and the storage folder from FileUtils.getStorageDir go into
                    // one synchronous chain. That folder is created if it is missing, and the
                    // returned List of files becomes the result.
                    List<File> tempFiles = Luban.with(Utils.getApp())
                            .load(imgs)
                            .ignoreBy(100)
                            .setTargetDir(FileUtils.getStorageDir(Utils.getApp())).get();
                    response.setStatus(BaseResponse.STATUS_SUCCESS);
                    response.setMessage("转换成功...");
                    response.setResult(tempFiles);
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable("转换失败..."));
                    emitter.onComplete();
                }
            }
        });
    }


    /**
     * 文件上传到七牛
     */
    public Observable<BaseResponse<String>> uploadToQiniu(String uploadToken, File file) {
        // Starts an asynchronous Qiniu upload and emits later from its completion handler.
        // subscribe therefore returns before the upload ends, and the emission arrives on whatever
        // thread the SDK calls back on.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<String>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<String>> emitter) {
                BaseResponse<String> response = new BaseResponse<>();
                // A new UploadManager is built for each subscription, so no state is shared
                // between uploads.
                UploadManager uploadManager = new UploadManager();
                // Only a progress handler is supplied, and it just logs the key and the percent
                // value; the other options are left null or false.
                UploadOptions uploadOptions = new UploadOptions(null, null,
                        false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.d("key:" + key + " percent:" + percent);
                    }
                }, null);
                // The key argument is null, so the stored name is taken from the "key" field of
                // responseJson on success.
                uploadManager.put(file, null, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject responseJson) {
                        if (info.isOK()) {
                            //上传成功
                            try {
                                MediaInfo mediaInfo = new MediaInfo();
                                // A reply without a "key" field throws JSONException, which goes
                                // to onError with that exception's message.
                                String picKey = responseJson.getString("key");

                                response.setStatus(BaseResponse.STATUS_SUCCESS);
                                // The result is the domain saved under qiniu_url in share_data, or
                                // the built-in default, then "/" and the key. For example, domain
                                // D and key abc give D/abc.
                                String qiniuDomain = SPUtils.getInstance("share_data").getString("qiniu_url", "http://cdn.example");
                                response.setResult(qiniuDomain + "/" + picKey);
                                emitter.onNext(response);
                                emitter.onComplete();
                            } catch (JSONException e) {
                                emitter.onError(new Throwable(e.getMessage()));
                                emitter.onComplete();
                            }
                        } else {
                            //上传失败
                            emitter.onError(new Throwable(info.error));
                            emitter.onComplete();
                        }
                    }
                }, uploadOptions);
            }
        });
    }


}
