/*
 * Binds a mixed list of three row kinds: a lattice-point header with an on/off switch, brand rows
 * with a checkbox, and a range row with a checkbox. Each toggle is written back into the row's
 * bean and into the list. The header switch also expands or collapses the rows beneath it. Every
 * state uses 1 for off and 2 for on. When from equals "MainActivity", every toggle is also posted
 * on the default EventBus; any other value of from only updates the list.
 */
package com.fenvalor.siteselection.ui.my.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kyleduo.switchbutton.SwitchButton;
import com.fenvalor.siteselection.app.Constants;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.my.BenpinRange;
import com.fenvalor.siteselection.model.bean.my.Brands;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.event.BrandSwitchStateEvent;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BenpinLatticePointAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Holds the list given to the constructor. Listeners write changed beans into it at the row's
     * adapter position, and brand toggles post it whole in BrandSwitchStateEvent.
     */
    public List<MultiItemEntity> data;
    /**
     * Caller tag compared with "MainActivity" to decide whether toggles are posted. It must not be
     * null, since equals is called on it at every toggle.
     */
    private String from;

    public BenpinLatticePointAdapter(List<MultiItemEntity> data, String from) {
        super(data);
        this.data = data;
        this.from = from;
        // Each item type maps to its own layout, and convert binds only these three types.
        addItemType(Constants.TYPE_LEVEL_1, R.layout.layout_lattice_point_view);
        addItemType(Constants.TYPE_BRANDS, R.layout.layout_brands_item);
        addItemType(Constants.TYPE_BENPIN_RANGE, R.layout.layout_lattice_footer_view);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case Constants.TYPE_LEVEL_1:
                final LatticePointType latticePointType = (LatticePointType) item;
                holder.setImageResource(R.id.img_lattice_point, latticePointType.logoRes)
                        .setText(R.id.tv_lattice_point, latticePointType.latticePointName)
                        .setVisible(R.id.view_line, true);
                SwitchButton switchButton = holder.itemView.findViewById(R.id.btn_switch);
                //另解决view复用避免错位问题
                switchButton.setOnCheckedChangeListener(null);
                // The switch is changed only when it disagrees with switchState, and without
                // animation, so a rebound row shows the stored state at once.
                if (switchButton.isChecked() && latticePointType.switchState == 1) {
                    switchButton.setCheckedImmediately(false);
                }else if(!switchButton.isChecked() && latticePointType.switchState == 2){
                    switchButton.setCheckedImmediately(true);
                }
                // The listener captures this row's bean but reads the position only when toggled,
                // so it acts on the row where the switch sits at that moment.
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = holder.getAdapterPosition();
                        if (isChecked) {
                            latticePointType.switchState = 2;
                            setData(index, latticePointType);
                            data.set(index,latticePointType);
                            // The state is saved before expand runs, so the header is already
                            // marked 2 when its child rows are inserted. The off branch collapses
                            // them again after saving 1.
                            expand(index, false);
                            if (from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("ownPro", 2));
                            }
                        } else {
                            latticePointType.switchState = 1;
                            setData(index, latticePointType);
                            //这里需要做一步针对品牌这个数组的同步更新
                            data.set(index,latticePointType);
                            collapse(index, false);
                            if (from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("ownPro", 1));
                            }
                        }
                    }
                });
                break;
            case Constants.TYPE_BRANDS:
                final Brands brands = (Brands) item;
                ImageView imageView = holder.itemView.findViewById(R.id.img_icon);
                LoadingImageUtils.glide(mContext, brands.logoUrl, imageView);
                holder.setText(R.id.tv_brand_name,brands.brandName);

                CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                //另解决view复用避免错位问题
                checkBox.setOnCheckedChangeListener(null);
                // Any brandState other than 1 shows as checked. For example, a bean holding 0
                // appears selected.
                holder.setChecked(R.id.checkbox,brands.brandState == 1 ? false : true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = holder.getAdapterPosition();
                        if (isChecked) {
                            brands.brandState = 2;
                        } else {
                            brands.brandState = 1;
                        }
                        // Unlike the header, no setData is called here, so the row is not redrawn.
                        // The checkbox itself already shows the new state.
                        data.set(index,brands);
                        if (from.equals("MainActivity")){
                            // The event carries this adapter, the key "ownBrands" and the whole
                            // list, so a receiver can read every brand's state, not only the
                            // toggled one.
                            EventBus.getDefault().post(new BrandSwitchStateEvent(BenpinLatticePointAdapter.this,"ownBrands",data));
                        }
                    }
                });
                break;
            case Constants.TYPE_BENPIN_RANGE:
                final  BenpinRange benpinRange = (BenpinRange) item;
                CheckBox coverCheckBox = holder.itemView.findViewById(R.id.checkbox2);
                //另解决view复用避免错位问题
                coverCheckBox.setOnCheckedChangeListener(null);
                // As with brands, only coverRange 1 shows unchecked; any other value shows
                // checked.
                holder.setChecked(R.id.checkbox2,benpinRange.coverRange == 1 ? false : true);
                coverCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = holder.getAdapterPosition();
                        // Checked maps to 2 and unchecked to 1. The same value is posted under
                        // "coverRange".
                        benpinRange.coverRange = isChecked ? 2 : 1;
                        data.set(index,benpinRange);
                        if (from.equals("MainActivity")){
                            EventBus.getDefault().post(new SwitchStateEvent("coverRange",isChecked ? 2 : 1));
                        }
                    }
                });
                break;
        }
    }
}
