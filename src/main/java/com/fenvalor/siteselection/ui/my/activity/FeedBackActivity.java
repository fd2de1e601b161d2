/*
 * Collects a feedback report made of a question type, a description, a contact phone and up to
 * four images. Chosen images live in images, while listData mirrors them as grid tiles plus a
 * trailing camera tile whenever fewer than four tiles exist. Saving with images runs a chain of
 * callbacks: the presenter compresses them, compressImgSuccess uploads the files, and
 * uploadFeedBackImgSuccess posts the form. Without images the form is posted directly, and
 * saveFeedBackContentSuccess closes the screen.
 */
package com.fenvalor.siteselection.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.my.FeedBackContract;
import com.fenvalor.siteselection.model.bean.my.FeedBackImgBean;
import com.fenvalor.siteselection.model.bean.my.UploadImgBean;
import com.fenvalor.siteselection.presenter.my.FeedBackPresenter;
import com.fenvalor.siteselection.ui.my.adapter.FeedBackCameraAdapter;
import com.fenvalor.siteselection.util.GlideImageLoader;
import com.fenvalor.siteselection.util.KeyBoardUtils;
import com.fenvalor.siteselection.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements
        FeedBackContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ll_question_type)
    LinearLayout llQuestionType;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Loaded from a string-array resource; picker index i corresponds to questionId i + 1.
     */
    private String[] questions;//问题类型数据
    private OptionsPickerView optionsPickerView;
    /**
     * Stays 0 until a type is picked or preset; the first question maps to 1.
     */
    private int questionId;//选中的问题类型标识
    /**
     * Image tiles in the same order as images, followed by a camera tile (non-zero drawable id,
     * null path) while the grid has room.
     */
    private ArrayList<FeedBackImgBean> listData = new ArrayList<>();
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Must differ from REQUEST_CODE_PREVIEW, since onActivityResult uses the pair of request code
     * and result code to tell the two results apart.
     */
    private int REQUEST_CODE_SELECT = 100;      //拍照或者相册标识
    public static final int REQUEST_CODE_PREVIEW = 101;
    private FeedBackCameraAdapter feedBackCameraAdapter;
    private ArrayList<ImageItem> imagesPreview;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initEventAndData() {

        KeyBoardUtils.HideKeyboardAlways(this);//修改键盘弹出样式

        initToolBar("问题反馈", true);

        //获取传递过来的"网点名称" 显示到反馈内容中
        Bundle bundle = getIntent().getExtras();
        // startAction always attaches a bundle, so extras exist when opened that way; a missing
        // name just leaves the form blank.
        String name = bundle.getString("name", null);
        //问题类型数组
        questions = getResources().getStringArray(R.array.questions);
        // When a site name is passed in, the description is pre-filled and the type is set to the
        // first question, giving questionId 1, the same mapping the picker uses.
        if (!TextUtils.isEmpty(name)) {
            etDescribe.setText(String.format("%s网点有误", name));
            questionId = 1;
            tvQuestion.setText(questions[0]);
        }
        initQuestions();//初始化问题类型选择
        initFeedBackImgData();//初始化问题反馈设置图片数据（仅含相机图标item）
        // The limit of 4 is only a start; each tap on the camera tile resets it to the remaining
        // capacity.
        initImagePicker(4);//初始化图片选择器
        //初始化问题反馈图片recyclerview
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        feedBackCameraAdapter = new FeedBackCameraAdapter(R.layout.item_feedback_img, listData);
        recyclerview.setAdapter(feedBackCameraAdapter);
        feedBackCameraAdapter.setOnItemClickListener(this);
    }

    /**
     * 初始化问题类型
     */
    private void initQuestions() {

        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The offset makes picker index 0 become type 1, matching the preset used when a
                // name is passed in.
                questionId = options1 + 1;
                tvQuestion.setText(questions[options1]);
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("问题类型选择").build();

        optionsPickerView.setPicker(Arrays.asList(questions));
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker(int maxSelectImg) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The picker is a process-wide singleton, so earlier settings and selections are cleared
        // before it is configured again.
        imagePicker.clear();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(maxSelectImg);    //选中数量限制
    }

    /**
     * 初始化问题反馈图片
     */
    private void initFeedBackImgData() {

        // The grid starts with only the camera tile, so the first tap always opens the image
        // chooser.
        listData.add(new FeedBackImgBean(R.drawable.tianjiatupian, null, "camera.png"));

    }

    @OnClick({R.id.ll_question_type, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_question_type:
                KeyBoardUtils.HideKeyboard(this);
                optionsPickerView.show();
                break;
            case R.id.btn_save:
                // With images, saving continues only when compression and upload succeed and their
                // callbacks fire.
                if (images.size() > 0) {

                    mPresenter.compressImg(mContext, images);
                } else {
                    saveFeedBackContent(null);
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A non-zero drawable id marks the camera tile. Example: with two images chosen, the limit
        // becomes 4 - 2 = 2, so the grid can never exceed four.
        if (listData.get(position).getDefaultImgId() != 0) {
            //选择图片
            initImagePicker(4 - images.size());
            startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
        } else {
            //删除图片
            if (images != null && images.size() > 0) {
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
                // Position also works as an index into images because image tiles come first, in
                // the same order as images.
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports new selections and returns from the delete preview with different
        // result codes; the request code is checked as well.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null && imageList.size() > 0) {
                    images.addAll(imageList);
                    //处理UI显示 移除相机item
                    listData.remove(listData.size() - 1);
                    for (ImageItem item : imageList) {
                        listData.add(new FeedBackImgBean(0, item.path, item.name));
                    }
                    // Example: one old image plus two new ones gives 3 tiles, so a camera tile is
                    // added; two plus two gives 4, so none is added.
                    if (listData.size() < 4) { //最多4张
                        listData.add(new FeedBackImgBean(R.drawable.tianjiatupian, null, "camera.png"));
                    }
                    feedBackCameraAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                imagesPreview = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Only a shorter list means images were deleted; in that case images is
                    // replaced and the grid is rebuilt from scratch, and an equal count leaves
                    // everything unchanged.
                    if (imagesPreview.size() < images.size()) {
                        images = imagesPreview;
                        listData.clear();
                        for (ImageItem item : imagesPreview) {
                            listData.add(new FeedBackImgBean(0, item.path, item.name));
                        }
                        if (listData.size() < 4) {//最多4张
                            listData.add(new FeedBackImgBean(R.drawable.tianjiatupian, null, "camera.png"));
                        }
                        feedBackCameraAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    @Override
    public void compressImgSuccess(List<File> files) {
        Map<String, RequestBody> params = new HashMap<>();
        // The size part is sent as plain text with a fixed value, separate from the file parts.
        params.put("size", RequestBody.create(MediaType.parse("text/plain"), "10485760"));
        for(File file : files){
            // The map key supplies the part's name, so embedding the filename puts each file in a
            // "file" part carrying its own name. Two files with the same name produce the same
            // key, so only the last one stays in the map.
            params.put("file\";filename=\""+file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        mPresenter.uploadFeedBackImg(params);
    }

    @Override
    public void uploadFeedBackImgSuccess(List<UploadImgBean> info) {
        // The server's descriptions of the uploaded images become the images field of the form.
        saveFeedBackContent(info);
    }

    /**
     * 保存反馈内容
     */
    private void saveFeedBackContent(List<UploadImgBean> info) {
        Map<String, Object> params = new HashMap<>();
        // The account id comes from the login info stored in preferences.
        params.put("accountId",MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getId());
        params.put("type",questionId);
        params.put("remark",etDescribe.getText().toString().trim());
        params.put("contactPhone",etPhone.getText().toString().trim());
        // The images key is left out entirely when nothing was uploaded, rather than sent empty.
        if(info!=null && info.size()>0){params.put("images",info);}
        mPresenter.saveFeedBackContent(Utils.getRequestBody(params));
    }

    @Override
    public void saveFeedBackContentSuccess() {
        // The screen closes only once the save has been confirmed.
        finish();
    }

    /**
     * 页面入口
     * @param context
     * @param bundle
     */
    public static void startAction(Activity context, Bundle bundle) {

        // The bundle's "name" entry, if present, pre-fills the description.
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
