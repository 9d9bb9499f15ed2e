/*
 * Base class for the screen fragments. Dagger injects the fragment at attach, and onCreateView
 * inflates the subclass layout through data binding tied to the view's lifecycle. onViewCreated
 * then launches four helpers on the view's lifecycle owner and hands off to the subclass's
 * setupViews and observeViewModel. Analytics calls go to the host activity when it is a
 * BaseActivity and are dropped otherwise. viewModel is never assigned here, so the subclass must
 * set it.
 */
package app.base2

import analytics2.AnalyticsEventName
import analytics2.EventAttribute
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventAttributeKey
import app.base.utils.ToastType
import coroutines.launch
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import utils.Logger

/**
 * The screen fragment: injected on attach, inflates [getLayoutId] with data binding, then runs
 * [setupViews] and [observeViewModel] with the view's lifecycle owner.
 */
abstract class BaseFragment<VM : BaseViewModel, Binding : ViewDataBinding> : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * A subclass must assign this before showMessage or any other use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    /**
     * Assigned in onCreateView, so reading it, or binding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: Binding

    /**
     * The same binding as [dataBinding].
     */
    val binding: Binding
        get() = dataBinding

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract val screenName: String
    abstract val logTag: String

    abstract fun setupViews()
    abstract fun observeViewModel(owner: LifecycleOwner)

    /**
     * Sent as feature_name with click events; by default the one the activities share.
     */
    open val featureName: String?
        get() = BaseActivity.featureName

    /**
     * Sent as page_name with click events.
     */
    open val pageName: String
        get() = screenName

    /**
     * Null when the fragment is detached or when its activity is not a BaseActivity; both
     * trackEvent overloads then send nothing.
     */
    val baseActivity: BaseActivity<*, *>?
        get() = activity as? BaseActivity<*, *>

    val hostActivity: FragmentActivity?
        get() = activity

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields, including androidInjector, are
        // filled before the rest of attach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rethrown with screenName so an inflation crash names the screen.
        dataBinding = try {
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        } catch (e: Exception) {
            throw RuntimeException(screenName, e)
        }
        // Binding to the view's lifecycle rather than the fragment's stops LiveData-driven
        // bindings from updating a view after onDestroyView.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e("Base:onViewCreated - $screenName")
        val owner = viewLifecycleOwner
        // Each helper is constructed with this fragment and launched on the view's lifecycle owner
        // before setupViews is called.
        owner.launch { SetUpProgressDialog(this@BaseFragment)() }
        owner.launch { RecordMixpanelClickEvent(this@BaseFragment)() }
        owner.launch { SetupRefreshAPIData(this@BaseFragment)() }
        owner.launch { finishCurrentActivity() }
        setupViews()
        observeViewModel(owner)
    }

    /**
     * Hands the event to the host activity, which fills a "dynamic" feature_name.
     */
    open fun trackEvent(eventName: String, params: Map<EventAttributeKey, Any>) {
        baseActivity?.trackEvent(eventName, params)
    }

    @Suppress("UNCHECKED_CAST")
    fun trackEvent(params: Map<EventAttribute, String?>, eventName: AnalyticsEventName) {
        // The unchecked cast only widens the map's declared key and value types for
        // sendMixPanelEvent; the entries are passed on as they are.
        baseActivity?.analyticsTracker?.sendMixPanelEvent(eventName, params as Map<Any, Any?>)
    }

    fun showMessage(message: String?) {
        viewModel.showToast(message, ToastType.NONE)
    }
}
