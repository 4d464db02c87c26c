/*
 * Contract that adds no callbacks beyond those of IPresenterListener.
 */
package com.belbeto.dispatch.module.sign.view.presenter.contract;

import com.belbeto.dispatch.network.IPresenterListener;

public interface SignStoreManageContract extends IPresenterListener {

}
