/*
 * Binds an expandable list made of a lattice-point header switch, brand-type group rows that
 * expand or collapse their brands, a check-all row per group, and brand checkboxes. Each toggle
 * updates the bean in the adapter's own list and mirrors it into itemList, a second list matched
 * by item type, brandId or parentType. A brand checkbox also recomputes its group's check-all
 * state, and a check-all row pushes its state to the group's brands in both lists. When from
 * equals "MainActivity", the header posts "cmpePro" and brand changes post itemList under
 * "compBrands" on the default EventBus. States use 1 for off and 2 for on.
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
import com.fenvalor.siteselection.model.bean.my.BrandsType;
import com.fenvalor.siteselection.model.bean.my.CheckAllBean;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.event.BrandSwitchStateEvent;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JingpinLatticePointAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * A second list that mirrors selection state. This adapter does not display it; it is only
     * updated by notifyItemListDataChanged and notifyItemListCheckAll and posted in
     * BrandSwitchStateEvent.
     */
    public  List<MultiItemEntity> itemList;
    private String from;
    /**
     * Number of brand rows changed by the last setSelectAll call.
     */
    private int itemCount;

    //itemList 为需要同步选中状态的关联数据
    public JingpinLatticePointAdapter(List<MultiItemEntity> data,List<MultiItemEntity> itemList,String from) {
        super(data);
        this.itemList = itemList;
        this.from = from;
        addItemType(Constants.TYPE_LEVEL_1,R.layout.layout_lattice_point_view);
        addItemType(Constants.TYPE_BRANDS,R.layout.layout_brands_item);
        addItemType(Constants.TYPE_BRANDS_TYPE, R.layout.layout_brands_type_view);
        addItemType(Constants.TYPE_CHECK_ALL,R.layout.item_brands_check_all);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case Constants.TYPE_LEVEL_1:
                final LatticePointType latticePointType = (LatticePointType) item;
                helper.setImageResource(R.id.img_lattice_point, latticePointType.logoRes)
                        .setText(R.id.tv_lattice_point, latticePointType.latticePointName)
                        .setVisible(R.id.view_line,true);
                SwitchButton switchButton = helper.itemView.findViewById(R.id.btn_switch);
                //另解决view复用避免错位问题
                switchButton.setOnCheckedChangeListener(null);
                // Only a mismatch is corrected, and without animation. A recycled switch showing
                // on for a bean in state 1 is turned off, and one showing off for state 2 is
                // turned on. Any other state leaves the switch as it is.
                if (switchButton.isChecked() && latticePointType.switchState == 1) {
                    switchButton.setCheckedImmediately(false);
                }else if(!switchButton.isChecked() && latticePointType.switchState == 2){
                    switchButton.setCheckedImmediately(true);
                }
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = helper.getAdapterPosition();
                        if (isChecked) {
                            latticePointType.switchState = 2;
                            setData(index, latticePointType);
                            // The header bean replaces the first TYPE_LEVEL_1 entry found in
                            // itemList, whichever header that is.
                            notifyItemListDataChanged(latticePointType);
                            expand(index, false);
                            if (from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("cmpePro", 2));
                            }
                        } else {
                            latticePointType.switchState = 1;
                            setData(index, latticePointType);
                            //这里需要做一步针对品牌这个数组的同步更新
                            notifyItemListDataChanged(latticePointType);
                            collapse(index, false);
                            if (from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("cmpePro", 1));
                            }
                        }
                    }
                });
                break;
            case Constants.TYPE_BRANDS_TYPE:
                BrandsType brandsType = (BrandsType) item;
                helper.setText(R.id.tv_lattice_point,brandsType.brandsTypeName)
                        .setImageResource(R.id.img_jt,brandsType.isExpanded() ? R.drawable.xjt : R.drawable.yjt);
                // A new listener is made at each bind, capturing this holder and bean. Clicks pass
                // the ClickFilterHook interval check before the group is toggled.
                helper.itemView.setOnClickListener(new JingpinTypeClickListener(this,helper,brandsType));
                break;
            case Constants.TYPE_BRANDS:
                final Brands brands = (Brands) item;
                ImageView imageView = helper.itemView.findViewById(R.id.img_icon);
                LoadingImageUtils.glide(mContext, brands.logoUrl, imageView);
                helper.setText(R.id.tv_brand_name,brands.brandName);
                CheckBox checkBox = helper.itemView.findViewById(R.id.checkbox);
                //另解决view复用避免错位问题
                checkBox.setOnCheckedChangeListener(null);
                // Any brandState other than 1 shows as checked.
                helper.setChecked(R.id.checkbox,brands.brandState == 1 ? false : true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = helper.getAdapterPosition();
                        if (isChecked) {
                            brands.brandState = 2;
                        } else {
                            brands.brandState = 1;
                        }
                        // The order matters. The bean is saved first, then mirrored into itemList
                        // by brandId, then the check-all state is recomputed, so both lists hold
                        // the new state before itemList is posted.
                        setData(index,brands);
                        notifyItemListDataChanged(brands);
                        // Example: group 3 shows brands A and B, both in state 2, and its
                        // check-all row is 2. Unchecking A calls this with 1 and turns the
                        // check-all row to 1. Checking A again finds no brand of group 3 in state
                        // 1 and sets the row back to 2.
                        initCheckAllSwitchState(brands.brandState,brands.parentType);
                        if (from.equals("MainActivity")){
                            EventBus.getDefault().post(new BrandSwitchStateEvent(JingpinLatticePointAdapter.this,"compBrands",itemList));
                        }
                    }
                });
                break;
            case Constants.TYPE_CHECK_ALL:
                final  CheckAllBean checkAllBean = (CheckAllBean) item;
                helper.setText(R.id.tv_name,checkAllBean.name);
                CheckBox checkAllCheckBox = helper.itemView.findViewById(R.id.checkbox);
                //另解决view复用避免错位问题
                checkAllCheckBox.setOnCheckedChangeListener(null);
                // Check-all shows unchecked only for switchState 1.
                helper.setChecked(R.id.checkbox,checkAllBean.switchState == 1 ? false : true);
                checkAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int index = helper.getAdapterPosition();//这个索引是当前item在内部数据源中的position
                        if (isChecked) {
                            checkAllBean.switchState = 2;
                        } else {
                            checkAllBean.switchState = 1;
                        }
                        setData(index,checkAllBean);  //对当前修改
                        //修改 itemList中的所有关联到品牌的switchState
                        notifyItemListCheckAll(checkAllBean.switchState,checkAllBean.parentType);
                        //更新当前的index这一类型的所有switchState
                        setSelectAll(index,checkAllBean.switchState,checkAllBean.parentType);
                        // The whole itemList is posted, so a receiver sees every brand of the
                        // group changed by this one click.
                        if (from.equals("MainActivity")){
                            EventBus.getDefault().post(new BrandSwitchStateEvent(JingpinLatticePointAdapter.this,"compBrands",itemList));
                        }
                    }
                });
                break;
        }
    }

    /**
     * 设置全选全不选
     * 修改内部数据源中此类型品牌的brandState
     * @param startIndex 该index索引是数据（getData()）中操作品牌类型的索引，也不是itemList的索引
     * @param brandState 要设置的品牌选中状态
     * @param parentType 品牌所属类型
     */
    private void setSelectAll(int startIndex,int brandState,int parentType) {  //完成修改品牌switchState

        itemCount = 0;
        // The scan starts at the check-all row's own index and runs to the end. So only brand rows
        // of the group placed after it are changed; brands of the group before startIndex keep
        // their state in getData().
        for (int i = startIndex; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == Constants.TYPE_BRANDS){  //此条目为品牌条目
                Brands brands = (Brands) getData().get(i);
               if (brands.parentType == parentType){
                   brands.brandState = brandState;
                   setData(i,brands);
                   itemCount++;
               }
            }
        }
        // A full refresh after the loop redraws the check-all row and every brand row at once.
        notifyDataSetChanged();
    }


    /**
     *   当品牌复选框状态改变后，同步对应类型全选框的状态
     */
    private void initCheckAllSwitchState(int brandState,int parentType) {
        // Unchecking any brand clears the group's check-all. The first check-all row of this
        // parentType found in state 2 is set to 1, and the loop stops.
        if (brandState == 1){      //全部置为selectAll复选框非选中状态
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getItemType() == Constants.TYPE_CHECK_ALL){   //如果此条目为全选框所在的条目
                    CheckAllBean checkAllBean = (CheckAllBean) getData().get(i);   //得到全选框条目的实体类引用
                    if (checkAllBean.parentType == parentType){             //是自己所在类型的全选框
                        if (checkAllBean.switchState == 2){          //状态为选中状态
                            checkAllBean.switchState = 1;
                            getData().set(i,checkAllBean);
                            // notifyDataSetChanged rebinds all rows. Since convert removes each
                            // listener before calling setChecked, redrawing a check-all box does
                            // not re-enter its listener.
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }else if (brandState == 2){              //对应的品牌复选框刚好被选中
            // checkAllState stays 2 only if no brand row of this type in the displayed data is unchecked;
            // collapsed rows not in getData() are not counted.
            int checkAllState = 2;

            //遍历内部数据源，判断当前全选框是否需要修改全选框状态
            for (int i = 0; i < getData().size(); i++) {

                //取得当前类型的所有品牌条目，只要有一个是未选中，就不需要改变全选框状态
                if (getData().get(i).getItemType() == Constants.TYPE_BRANDS){
                    Brands brands = (Brands) getData().get(i);
                    if (brands.parentType == parentType){
                        if (brands.brandState == 1){
                            checkAllState = 1;
                            break;
                        }
                    }
                }
            }
            // Only when no shown brand of the group is in state 1 is the first check-all row of
            // the group in state 1 switched to 2. Otherwise nothing changes.
            if (checkAllState == 2){   //该类型品牌都被选中，全选框改为选中
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getItemType() == Constants.TYPE_CHECK_ALL){   //如果此条目为全选框所在的条目
                        CheckAllBean checkAllBean = (CheckAllBean) getData().get(i);   //得到全选框条目的实体类引用
                        if (checkAllBean.parentType == parentType){             //是自己所在类型的全选框
                            if (checkAllBean.switchState == 1){          //状态为非选中状态
                                checkAllBean.switchState = 2;
                                getData().set(i,checkAllBean);
                                // The refresh is safe from re-entry for the same reason as in the
                                // unchecking branch: listeners are removed before setChecked.
                                notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 修改当前item关联的itemList
     */
    private void notifyItemListDataChanged(MultiItemEntity item){   //这里都已经完成了自身switchState的的修改，只是对关联的内容进行同步
        // Header beans and brand beans are mirrored differently. Any other item type leaves
        // itemList unchanged.
        if (item.getItemType() == Constants.TYPE_LEVEL_1){
            for (int i = 0; i < itemList.size(); i++) {
                 if (itemList.get(i).getItemType() == Constants.TYPE_LEVEL_1){
                    itemList.set(i,item);
                    break;
                }
            }
        }else if (item.getItemType() == Constants.TYPE_BRANDS){
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getItemType() == Constants.TYPE_BRANDS){
                    Brands brands = (Brands) itemList.get(i);
                    Brands modifyBrands = (Brands) item;
                    // The first itemList brand with the same brandId is replaced by the bean from
                    // this list. If no brandId matches, itemList is not changed.
                    if (brands.brandId == modifyBrands.brandId){
                        itemList.set(i,item);
                        break;
                    }
                }
            }
        }
    }


    /**
     * 点击全选框时，修改itemList中对应类型品牌的选中状态
     */
    private void notifyItemListCheckAll(int switchState,int parentType){
        // Sets brandState in place on every itemList brand of the parentType. Unlike setSelectAll,
        // it scans the whole list rather than starting from an index.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getItemType() == Constants.TYPE_BRANDS){
                Brands brands = (Brands) itemList.get(i);
                if (brands.parentType == parentType){
                     brands.brandState = switchState;
                     itemList.set(i,brands);
                }
            }
        }
    }


}
