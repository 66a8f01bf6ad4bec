/*
 * Subclasses supply a binding and a view model class, and the base inflates the view and keeps the
 * binding. Once the view exists it runs initObserver before initData, so observers are registered
 * before data loading starts.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    /**
     * Set in onCreateView and null before that.
     */
    var binding: VB? = null
    /**
     * Created lazily on first access and scoped to this fragment; NewInstanceFactory needs the
     * class to have a no-argument constructor.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(getViewModelClass()) }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun getViewModelClass(): Class<VM>
    abstract fun initObserver()
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        getViewBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initObserver()
        initData()
    }
}
