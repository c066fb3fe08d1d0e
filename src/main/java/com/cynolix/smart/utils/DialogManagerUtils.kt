/*
 * Queues a popup in the DialogManager singleton with a given priority. It wraps the popup in a
 * DialogManager.BaseType whose show hook vibrates and shows the popup, and whose dismiss hook
 * calls config.dispatch() once the popup has finished dismissing. For AppUpdateDialog and
 * PrivacyUpdateDialog, the popup's own onDismiss callback also calls dispatch(), so a dismissal by
 * the user, and not only one through the manager, reaches the config.
 */
package com.cynolix.smart.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.cynolix.smart.view.AppUpdateDialog
import com.cynolix.smart.view.PrivacyUpdateDialog

private const val TAG = "DialogManagerUtils"
fun addAppUpdateConfig(appUpdateDialog: BasePopupView, i: Int) {
    val appUpdateDialogConfig = DialogManager.Config.Builder<BasePopupView>()
        .`as`(object : DialogManager.BaseType<BasePopupView?>(appUpdateDialog) {
            override fun getType(): BasePopupView {
                return super.getType()!!
            }

            override fun dismiss(config: DialogManager.Config<BasePopupView?>?) {
                info(TAG, "dismiss: ")
                config?.baseType?.getType()?.run {
                    dismissWith {
                        config?.dispatch()
                    }
                }
            }

            override fun show(config: DialogManager.Config<BasePopupView?>?) {
                info(TAG, "show: ")
                config?.baseType?.getType()?.run {
                    startVib(context)
                    // The popup is shown only when its popupInfo exists.
                    if (popupInfo!=null) {
                        show()
                    }
                }
            }

            // The init hook does nothing beyond logging.
            override fun init(config: DialogManager.Config<BasePopupView?>?) {
                info(TAG, "init: ")
                config?.baseType?.getType()?.run {

                }
            }
        })
        .priority(i)
        .onShowCheckListener(DialogManager.OnShowCheckListener<Any> {true })
        .build()
    if (appUpdateDialog is AppUpdateDialog
        || appUpdateDialog is PrivacyUpdateDialog
        ) {
        // This replaces any xPopupCallback already set on the popup.
        appUpdateDialog.popupInfo.xPopupCallback = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                info(TAG, "onDismiss:$appUpdateDialog ")
                appUpdateDialogConfig?.dispatch()

            }
        }
    }
    DialogManager.getInstance().add(appUpdateDialogConfig)
}
