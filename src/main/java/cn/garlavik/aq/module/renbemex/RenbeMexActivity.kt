package cn.garlavik.aq.module.renbemex

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.engine.EngineConfigResolver
import app.list.IndexFalseFunction
import app.list.ListModel as PagedLoader
import app.listener.RecyclerBinder as ListenerBinder
import app.main.DeviceConfigHelper
import network.StringFetcher
import network.NetworkClients
import network.ListCallback
import sgf.SgfGame
import tasks.SgfListUpdater
import app.util2.CacheStore
import app.util2.Format
import app.util3.isGoogleChannel
import app.util3.Prefs
import app.util3.ToastUtil
import app.ads.AdManager
import renbemex.callbacks.CloseTextClickHandler as BackClickHandler
import renbemex.callbacks.CloseImageClickHandler as CloseClickHandler
import renbemex.callbacks.RenbeMexListSetupAction
import renbemex.callbacks.RenbeMexSourceListener
import renbemex.callbacks.IsStringPredicate.INSTANCE as HistoryFilter
import renbemex.callbacks.HistoryListSetupAction
import renbemex.callbacks.SgfListCallback as MoveTreeSegment
import renbemex.callbacks.OpenSourceSiteAction
import renbemex.callbacks.SearchButtonHandler
import renbemex.callbacks.SearchActionListener as SearchEditorActionHandler
import common.IndexedTask as ToolbarSegment
import renbemex.callbacks.StringCast.INSTANCE as VariationSegment
import cn.garlavik.aq.R
import cn.garlavik.aq.view.RecyclerViewEx
import extensions.ViewBinder

/**
 * Pull-to-refresh calls onRefresh, and the views are bound to handler objects that receive this
 * activity.
 */
class RenbeMexActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Index of the selected SGF source; it is overwritten in onCreate from preferences or remote
     * config.
     */
    @JvmField
    var sourceIndex = 3
    @JvmField
    var searchWord = ""

    lateinit var sourceSpinner: Spinner
    
    lateinit var searchEdit: EditText
    
    lateinit var searchBtn: Button
    
    lateinit var sourceInfo: TextView
    
    lateinit var searchHistory: RecyclerView

    lateinit var refreshLayout: SwipeRefreshLayout
    
    /**
     * lateinit, so it must be assigned before refreshList, paging or onDestroy reach it, or those
     * calls throw.
     */
    lateinit var sgfCrawler: NetworkClients
    
    @JvmField
    var backupCrawler: StringFetcher? = null

    /**
     * Pages after the first are requested as currentPage + 1, while refreshList always asks for
     * page ZERO_VALUE.
     */
    @JvmField
    var currentPage = ZERO_VALUE
    /**
     * Paging callback: it sets the count state to 1 only when it is not already 1, then fetches
     * the page after currentPage for the current searchWord.
     */
    @JvmField
    val loader: PagedLoader = PagedLoader(IndexFalseFunction.INSTANCE, { b ->
        val state = loader.state
        val countState = state.countState
        val e = countState.value
        if (e == null || e != 1) {
            countState.value = 1
        }
        sgfCrawler.fetch(currentPage + 1, searchWord, MoveTreeSegment(this@RenbeMexActivity))
    }, 1)
    @JvmField
    val historyAdapter = EngineConfigResolver.createEditableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_sgf)

        ViewBinder.onClick(findViewById(R.id.closeButton), CloseClickHandler(this))
        ViewBinder.onClick(findViewById(R.id.searchTitle), BackClickHandler(this))

        sourceSpinner = findViewById(R.id.websiteSpinner)
        sourceSpinner.setOnItemSelectedListener(RenbeMexSourceListener(this))
        searchEdit = findViewById(R.id.searchEditText)
        searchEdit.setOnEditorActionListener(SearchEditorActionHandler(this))
        searchEdit.visibility = View.GONE
        searchBtn = findViewById(R.id.searchButton)
        ViewBinder.onClick(searchBtn, SearchButtonHandler(this))
        searchBtn.visibility = View.GONE
        sourceInfo = findViewById(R.id.hintTextView)
        ViewBinder.onClick(sourceInfo, OpenSourceSiteAction(this))
        searchHistory = findViewById(R.id.searchHistory)
        ListenerBinder.bind(searchHistory, HistoryListSetupAction(this))

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(this)
        ListenerBinder.bind(findViewById<RecyclerViewEx>(R.id.moveList), RenbeMexListSetupAction(this))

        val prefs = Prefs.sharedPreferences
        val remoteLicence = DeviceConfigHelper.getConfigValue2("CLOUD_SGF_SOURCE")
        // The saved preference wins if present. Otherwise the remote CLOUD_SGF_SOURCE value is
        // parsed as an int, and if that parse fails the default is 0 on the Google channel and 3
        // elsewhere.
        sourceIndex = Prefs.getInt(
            "KEY_CLOUD_SGF_SOURCE_V2",
            Format.parseIntOr(if (isGoogleChannel) 0 else 3, remoteLicence)
        )
        searchWord = Prefs.getString("KEY_CLOUD_SGF_WORD")
        sourceSpinner.setSelection(sourceIndex)
        searchEdit.setText(searchWord)

        val history = CacheStore.readFromCache("CACHE_CLOUD_SEARCH_HISTORY")
        // Only an ArrayList read from the cache shows the history list; null or any other type
        // hides it. The elements are cast to String without a check.
        if (history is ArrayList<*>) {
            searchHistory.visibility = View.VISIBLE
            historyAdapter.mergeSorted(history as List<String>?, null, null)
        } else {
            searchHistory.visibility = View.GONE
        }

        AdManager.showInterstitialAd(this, "variation_interstitial")

        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))
    }

    override fun onRefresh() {
        refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only calls that are still live are cancelled, and both references are then cleared.
        // backupCrawler is nullable, so it is checked first.
        val call = sgfCrawler.call
        if (call != null && !call.isCanceled()) {
            call.cancel()
        }
        sgfCrawler.call = null

        if (backupCrawler != null) {
            val call = backupCrawler!!.call
            if (call != null && !call.isCanceled()) {
                call.cancel()
            }
            backupCrawler!!.call = null
        }
    }

    fun refreshList() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // When there is no connected network, the code shows a toast and stops the refresh spinner
        // without starting a fetch.
        if (networkInfo == null || !networkInfo.isConnected) {
            ToastUtil.showToast(this, cn.garlavik.aq.R.string.error_connect_failed)
            refreshLayout.setRefreshing(false)
            return
        }
        Format.prepare(this)
        refreshLayout.setRefreshing(true)
        // Both outcomes are posted through runOnUiThread before they reach the activity's views.
        sgfCrawler.fetch(ZERO_VALUE, searchWord, object : ListCallback {
            override fun onError() {
                this@RenbeMexActivity.runOnUiThread(ToolbarSegment(ZERO_VALUE, this@RenbeMexActivity))
            }

            override fun onSuccess(sgfList: ArrayList<SgfGame>) {
                this@RenbeMexActivity.runOnUiThread(SgfListUpdater(this@RenbeMexActivity, 1, sgfList))
            }
        })
    }

    companion object {

        const val ZERO_VALUE = 0

        @JvmStatic
        fun saveSearchHistory(activity: RenbeMexActivity) {
            val history = ArrayList<String>()
            
            val historySequence = activity.historyAdapter.items.iterator().asSequence()
                .filter(HistoryFilter as (Any?) -> Boolean)
                .map(VariationSegment as (Any?) -> String)
            
            for (item in historySequence) {
                history.add(item)
            }
            
            val limitedHistory = history.take(100)
            CacheStore.writeToCache("CACHE_CLOUD_SEARCH_HISTORY", ArrayList(limitedHistory))
        }
    }
}
