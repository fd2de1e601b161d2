/*
 * Drives the PV section as a grouped list with three kinds of row: a header whose switch expands
 * or collapses the PV rows beneath it, the PV value rows (one of which can be highlighted), and a
 * footer checkbox row. Each toggle writes 2 (on) or 1 (off) into the row's bean. Only when the
 * owner passed "MainActivity" as from does a toggle also broadcast a SwitchStateEvent over
 * EventBus. Every binding detaches the old listener before restoring the stored state, so recycled
 * views do not fire events while they are rebound. The highlighted PV row is tracked by adapter
 * position and set from outside through setSelectedPosition.
 */
package com.fenvalor.siteselection.ui.my.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kyleduo.switchbutton.SwitchButton;
import com.fenvalor.siteselection.app.Constants;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.bean.my.PvDataBean;
import com.fenvalor.siteselection.model.bean.my.PvRange;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PvNumAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Kept public so the owning fragment can read the edited beans back; the toggle listeners
     * write each changed bean into it at its current position.
     */
    public List<MultiItemEntity> data;
    /**
     * Tag of the owning screen, compared with "MainActivity" in every listener, so it must not be
     * null.
     */
    private String from;
    /**
     * Adapter position of the highlighted PV row; -1 means none, so no row matches until a
     * selection is made.
     */
    private int selectedPosition = -1;

    public PvNumAdapter(List<MultiItemEntity> data, String from) {
        super(data);
        this.data = data;
        this.from = from;
        // The three type codes registered here are the only ones convert handles; any other type
        // falls through to the empty default case.
        addItemType(Constants.TYPE_LEVEL_1,R.layout.layout_lattice_point_view);
        addItemType(Constants.TYPE_PV,R.layout.item_pv);
        addItemType(Constants.TYPE_PV_RANGE,R.layout.layout_lattice_footer_view);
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
                // Clearing the listener first keeps the state sync below from expanding rows or
                // posting events while a recycled view is rebound.
                btn_switch.setOnCheckedChangeListener(null);
                // Only a mismatch is corrected, without animation: a stored 1 forces the switch
                // off and 2 forces it on. Any other value keeps whatever state the recycled switch
                // already had.
                if (btn_switch.isChecked() && latticePointType.switchState == 1) {
                    btn_switch.setCheckedImmediately(false);
                } else if (!btn_switch.isChecked() && latticePointType.switchState == 2) {
                    btn_switch.setCheckedImmediately(true);
                }

                btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position is read when the toggle happens, not at bind time, because
                        // expanding or collapsing earlier groups shifts the rows.
                        int pos = helper.getAdapterPosition();

                        if (isChecked){
                            latticePointType.switchState = 2;
                            setData(pos,latticePointType);
                            data.set(pos, latticePointType);
                            // Expands without animation to show the header's child PV rows; the
                            // off branch collapses them the same way.
                            expand(pos, false);
                            if(from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("pv", 2));
                            }
                        }else{
                            latticePointType.switchState = 1;
                            setData(pos,latticePointType);
                            data.set(pos, latticePointType);
                            collapse(pos, false);
                            if(from.equals("MainActivity")) {
                                EventBus.getDefault().post(new SwitchStateEvent("pv", 1));
                            }
                        }

                    }
                });


                break;
            case Constants.TYPE_PV:
                helper.setText(R.id.tvName, ((PvDataBean) item).getValue());
                // A PV row is drawn highlighted only when its current position equals
                // selectedPosition. Every other row is reset to the normal background and text
                // color, which matters because views are reused.
                if (selectedPosition == helper.getAdapterPosition()) {
                    helper.setBackgroundRes(R.id.tvName, R.drawable.pv_bg_checked);
                    helper.setTextColor(R.id.tvName, Color.parseColor("#0151aa"));
                } else {
                    helper.setBackgroundRes(R.id.tvName, R.drawable.pv_bg_normal);
                    helper.setTextColor(R.id.tvName, Color.parseColor("#333333"));
                }
                break;
            case Constants.TYPE_PV_RANGE:
                final PvRange pvRange = (PvRange) item;
                helper.setText(R.id.tv_desc,"仅显示豪华品牌PV数");

                CheckBox brandCheckbox2= helper.itemView.findViewById(R.id.checkbox2);
                brandCheckbox2.setOnCheckedChangeListener(null);
                // Checked for any stored state except 1, so a bean left at 0 also shows as
                // checked.
                helper.setChecked(R.id.checkbox2,pvRange.switchState != 1);

                brandCheckbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int pos = helper.getAdapterPosition();
                        // Only the bean is updated and no rebind is requested, because the
                        // checkbox already shows the new state.
                        pvRange.switchState = isChecked ? 2 : 1;
                        data.set(pos, pvRange);

                        if(from.equals("MainActivity")) {
                            EventBus.getDefault().post(new SwitchStateEvent("pvRange", isChecked ? 2 : 1));
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previous highlight is cleared in the same pass that draws the
        // new one.
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
    }

}
