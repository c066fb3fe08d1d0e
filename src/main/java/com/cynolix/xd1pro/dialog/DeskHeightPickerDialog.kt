/*
 * A wheel picker for one desk height that checks the choice against the other stored height before
 * accepting it. The confirm handler reads heightType, sitHeight and standHeight at click time, so
 * the caller must set them before confirm is pressed. Type 0 marks a standing height that may not
 * be below sitHeight. Any other non-null type marks a sitting height that may not exceed
 * standHeight, and null skips the check. A value that passes goes to commonPickerListener with its
 * index, and the dialog closes; a failing one shows a toast and moves the wheel instead.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener

class DeskHeightPickerDialog : DmDialogPickerPopup {
    var heightType: Int? = null
    constructor(context: Context) : super(context)

    private val TAG = "DeskHeightPickerDialog"

    var sitHeight = 0

    var standHeight = 0

    override fun onCreate() {
        super.onCreate()
        info(TAG, "onCreate: $sitHeight $standHeight $heightType")
        btnConfirm.setSafeListener {it->
            val currentItem: Int = wheelView.currentItem
            var value = list[currentItem];
            // Entries are heights as strings; toInt throws on a non-numeric entry.
            var currentHeight  = value.toInt();
            heightType?.let {
                when(it){
                    0->{
                        // a standing height may not be below the sitting height; move the wheel just above it
                        if(currentHeight < sitHeight ){
                            getShowText("desk_mode_set_prompt2",context)?.let {i->
                                (context as BaseActivity<*>).showCenterToast(i)
                            }
                            val indexOf = list.indexOf(sitHeight.toString());
                            // For example, sitHeight 70 at index 5 moves the wheel to index 6; an
                            // absent sitHeight gives -1 + 1, which is index 0.
                            wheelView.currentItem = indexOf+1;
                            return@setSafeListener
                        }
                    }else -> {
                        // a sitting height may not be above the standing height; move the wheel just below it
                        if (currentHeight > standHeight) {
                            getShowText("desk_mode_set_prompt1",context)?.let {i->
                                (context as BaseActivity<*>).showCenterToast(i)
                            }
                            val indexOf = list.indexOf(standHeight.toString());
                            // maxOf holds the wheel at index 0 when standHeight is the first
                            // entry, or when it is absent and indexOf returns -1.
                            wheelView.currentItem = maxOf(0, indexOf-1);
                            return@setSafeListener
                        }
                    }
                }
            }
            if (commonPickerListener != null) commonPickerListener.onItemSelected(
                currentItem, list[currentItem]
            )
            dismiss()
        }
    }


}
