/*
 * Drives the recommended-site section: a header row whose switch expands or collapses the brand
 * rows under it, and brand rows showing a logo, a name and a checkbox. Both the header's
 * switchState and each brand's brandState use 2 for on and 1 for off. Checking a brand unchecks
 * every other brand row and redraws the list, so after a check only that brand is on. Events go
 * out over EventBus only when from equals "MainActivity": a SwitchStateEvent keyed "recommendSite"
 * for the header, and a BrandSwitchStateEvent carrying this adapter and its whole list for any
 * brand change.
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
import com.fenvalor.siteselection.model.bean.my.Brands;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.event.BrandSwitchStateEvent;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TuiJianDianWeiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Public so the owning fragment can collect brand states from it on save; listeners write
     * changed beans back into it by position.
     */
    public List<MultiItemEntity> data;

    /**
     * Tag of the owning screen; it is dereferenced in each listener, so it must not be null.
     */
    private String from;


    public TuiJianDianWeiAdapter(List<MultiItemEntity> data, String from) {
        super(data);
        this.data = data;
        this.from = from;
        addItemType(Constants.TYPE_LEVEL_1,R.layout.layout_lattice_point_view);
        addItemType(Constants.TYPE_BRANDS,R.layout.layout_brands_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (item.getItemType()) {
            case Constants.TYPE_LEVEL_1:
                final LatticePointType latticePointType = (LatticePointType) item;
                helper.setImageResource(R.id.img_lattice_point,latticePointType.logoRes)
                        .setText(R.id.tv_lattice_point,latticePointType.latticePointName)
                        .setVisible(R.id.view_line, true);

                final SwitchButton btn_switch= helper.itemView.findViewById(R.id.btn_switch);
                // Removing the listener before syncing the switch stops a rebind from expanding,
                // collapsing or posting events.
                btn_switch.setOnCheckedChangeListener(null);
                // Only a mismatch is corrected, without animation; a switchState other than 1 or 2
                // leaves the recycled switch as it was.
                if (btn_switch.isChecked() && latticePointType.switchState == 1) {
                    btn_switch.setCheckedImmediately(false);
                } else if (!btn_switch.isChecked() && latticePointType.switchState == 2) {
                    btn_switch.setCheckedImmediately(true);
                }

                btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Read at toggle time, since expanding or collapsing shifts the positions
                        // of later rows.
                        int pos = helper.getAdapterPosition();

                        if (isChecked){
                            latticePointType.switchState = 2;
                            setData(pos,latticePointType);
                            data.set(pos, latticePointType);
                            // Expands without animation to show the brand rows under this header;
                            // the off branch collapses them.
                            expand(pos, false);
                            if(from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("recommendSite", 2));
                            }
                        }else{
                            latticePointType.switchState = 1;
                            setData(pos,latticePointType);
                            data.set(pos, latticePointType);
                            collapse(pos, false);
                            if(from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("recommendSite", 1));
                            }
                        }

                    }
                });


                break;
            case Constants.TYPE_BRANDS:
                final Brands brands = (Brands) item;
                ImageView img_icon = helper.itemView.findViewById(R.id.img_icon);
                // The logo is loaded from its URL into the row's image view on every bind.
                LoadingImageUtils.glide(mContext,brands.logoUrl,img_icon);
                helper.setText(R.id.tv_brand_name, brands.brandName);

                CheckBox brandCheckbox= helper.itemView.findViewById(R.id.checkbox);
                brandCheckbox.setOnCheckedChangeListener(null);
                // Shows checked for any brandState other than 1.
                helper.setChecked(R.id.checkbox,brands.brandState != 1);

                brandCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Current position of this brand row, used both to store the bean and to
                        // skip it in the loop below.
                        int pos = helper.getAdapterPosition();
                        brands.brandState = isChecked?2:1;
                        data.set(pos, brands);

                        // Only a check clears the other brands; unchecking changes this brand
                        // alone and triggers no redraw.
                        if (isChecked){
                            for (int i = 0; i < data.size(); i++) {
                                MultiItemEntity item = data.get(i);
                                // Example: with brands at positions 1, 2 and 3 and the user
                                // checking position 2, positions 1 and 3 are set to 1 while
                                // position 2 stays at 2.
                                if (item.getItemType() == Constants.TYPE_BRANDS && i != pos) {
                                    Brands brand = (Brands) item;
                                    brand.brandState = 1;
                                    data.set(i, brand);
                                }
                            }
                            // A full redraw is needed because the other brands' checkboxes were
                            // changed only in their beans.
                            notifyDataSetChanged();
                        }

                        // The event carries the entire list, so receivers see every brand's state,
                        // not just the one toggled.
                        if(from.equals("MainActivity")) {
                            EventBus.getDefault().post(new BrandSwitchStateEvent(TuiJianDianWeiAdapter.this, "recommendBrands", TuiJianDianWeiAdapter.this.data));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

}
