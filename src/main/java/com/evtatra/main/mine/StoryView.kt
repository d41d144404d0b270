/*
 * Lists narratives in a load-more-only RecyclerView, using AllHotStoryAdapter and a header that
 * holds tab titles. For the user's own stories (isSelf and from not 2), bindNarratives keeps a
 * separate posted list and draft list. It decides which list a page belongs to from the
 * publishState of the page's first item. The selected tab is not stored in a field: it is read
 * back from the posted title's text color, where gray means not selected. The companion's
 * selectPostedTab and selectDraftTab switch tabs by swapping those colors. Otherwise the draft tab
 * is hidden and pages are shown directly. Each non-empty list that is shown has its ids reported
 * through NarrativeIdCollector.
 */
package com.evtatra.main.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.databinding.StoryLayoutBinding
import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.widget.NarrativeItemDecoration
import app.statistics.VisitReporter
import app.mine.listener.DeleteDialogAction
import app.mine.listener.DraftDialogAction
import app.mine.listener.StoryItemClickHandler
import app.mine.listener.StoryPagingListener
import app.mine.listener.StoryRefreshListener
import app.ui.style.ViewStyler
import app.log.Logger

class StoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is assigned in init, so every later dereference with !! relies on construction
     * having finished.
     */
    private var binding: StoryLayoutBinding? = null

    private var headerView: View? = null
    private var postedView: TextView? = null
    private var draftView: TextView? = null
    private var dividerView: View? = null

    /**
     * postedList and draftList each hold the most recent page received for their tab, replacing
     * the previous one rather than appending to it. currentList points at whichever of the two is
     * displayed.
     */
    private var postedList: MutableList<NarrativeBean>? = null
    private var draftList: MutableList<NarrativeBean>? = null
    private var currentList: MutableList<NarrativeBean>? = null
    /**
     * This flag is overwritten from the title color in bindNarratives and by the tab selectors, so
     * values set from outside do not last.
     */
    var showPosted = true
    var mRecyclerView: RecyclerView? = null
    /**
     * Read only when bindNarratives runs: it becomes the adapter's storyStyle, and the value 2
     * turns off the tab logic and the count title.
     */
    private var from = 0
    var fragmentManager: FragmentManager? = null
        private set
    var activity: Activity? = null
        private set
    /**
     * Set through setTotal and read only when a title is formatted, so a new total appears at the
     * next bindNarratives call.
     */
    private var total = 0

    /**
     * Compared with getTextColorHex output, which is lowercase hex without the alpha byte; a gray
     * tab title marks that tab as not selected.
     */
    private val grayColorHex = "999999"
    private var adapter: AllHotStoryAdapter? = null

    init {
        // Inflating with attachToRoot false and then calling addView puts the layout inside this
        // LinearLayout. The adapter's click, draft and delete handlers all receive this view.
        val v = LayoutInflater.from(context).inflate(R.layout.story_layout, this, false)
        binding = StoryLayoutBinding.bind(v)
        addView(binding!!.getRoot())
        mRecyclerView = binding!!.listView
        binding!!.listView.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false))
        adapter = AllHotStoryAdapter(getContext(), StoryItemClickHandler(this), DraftDialogAction(this),
            DeleteDialogAction(this)
        )
        binding!!.listView.setAdapter(adapter)
        binding!!.listView.addItemDecoration(NarrativeItemDecoration(getContext()))
    }

    private fun getBinding(): StoryLayoutBinding {
        return binding!!
    }

    /**
     * Pull-to-refresh is disabled and auto load-more is enabled, so the callback is driven only by
     * scrolling to the end.
     */
    fun setRefreshCallback(refreshCallback: StoryPagingListener) {
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setEnableAutoLoadMore(true)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(StoryRefreshListener(refreshCallback))
    }

    fun setEnableLoadMore(enableLoadMore: Boolean) {
        binding!!.refreshLayout.setEnableLoadMore(enableLoadMore)
    }

    /**
     * Both are finished because the caller does not say which action was pending. bindNarratives
     * calls this first on every delivery.
     */
    fun finishRefreshAndLoad() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    /**
     * Applies one page of results. It reads from and total at call time and sets the adapter's
     * swipe support from isSelf. A page number of 1 replaces the adapter's data; any other page
     * number appends to it.
     */
    @SuppressLint("SetTextI18n")
    fun bindNarratives(
        isSelf: Boolean,
        narratives: MutableList<NarrativeBean>?,
        page: Int,
        hasMeData: Boolean,
        showPosted: Boolean
    ) {
        finishRefreshAndLoad()
        adapter!!.storyStyle = from
        adapter!!.swipeEnabled = isSelf

        // The header is inflated only once. The showPosted argument is applied only when hasMeData
        // is true.
        if (hasMeData) {
            this.showPosted = showPosted
            if (headerView == null) {
                headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.narrative_header_layout, binding!!.listView.getHeaderContainer(), false)
                binding!!.listView.addHeaderView(headerView!!)
                postedView = headerView!!.findViewById(R.id.tv_posted)
                draftView = headerView!!.findViewById(R.id.tv_draft)
                dividerView = headerView!!.findViewById(R.id.v_divider)
            }
        }

        if (isSelf && from != 2) {
            if (null != narratives && narratives.size > 0) {
                // The whole page goes to one list. For example, a page whose first item has
                // publishState 2 becomes postedList, even if later items differ.
                if (narratives.get(0).publishState == 2) {
                    postedList = narratives
                    if (postedView != null) {
                        // Both tab titles are formatted with the same total, the one from the last
                        // setTotal call.
                        postedView!!.setText(
                            String.format(
                                getContext().getString(R.string.narrative_posted_mine_title), total
                            )
                        )
                    }
                } else {
                    draftList = narratives
                    if (draftView != null) {
                        draftView!!.setText(
                            String.format(
                                getContext().getString(R.string.narrative_draft_mine_title), total
                            )
                        )
                    }
                }
            } else {
                // An empty or null page clears the list of the tab named by showPosted, and that
                // tab's title shows 0.
                if (this.showPosted) {
                    postedList = null
                    if (postedView != null) {
                        postedView!!.setText(
                            String.format(
                                getContext().getString(R.string.narrative_posted_mine_title), 0
                            )
                        )
                    }
                } else {
                    draftList = null
                    if (draftView != null) {
                        draftView!!.setText(
                            String.format(
                                getContext().getString(R.string.narrative_draft_mine_title), 0
                            )
                        )
                    }
                }
            }

            // The posted tab is selected unless its title is drawn in gray
            val textColor = Integer.toHexString(postedView!!.currentTextColor).substring(2)
            // This overrides the showPosted value set above. For example, an opaque gray title,
            // 0xFF999999, reads as "999999" and selects drafts; any other color selects posted.
            if (textColor != grayColorHex) {
                this.showPosted = true
                currentList = postedList
            } else {
                this.showPosted = false
                currentList = draftList
            }

            // Only the first page toggles the empty layout. Later pages leave it as it was.
            if (page == 1) {
                adapter!!.setData(currentList)
                if (this.showPosted) {
                    if (postedList != null) {
                        if (!postedList!!.isEmpty()) {
                            binding!!.emptyLayout.setVisibility(View.GONE)
                        } else {
                            binding!!.emptyLayout.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding!!.emptyLayout.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (draftList != null) {
                        if (draftList!!.isNotEmpty()) {
                            binding!!.emptyLayout.setVisibility(View.GONE)
                        } else {
                            binding!!.emptyLayout.setVisibility(View.VISIBLE)
                        }
                    } else {
                        binding!!.emptyLayout.setVisibility(View.VISIBLE)
                    }
                }
            } else {
                if (currentList != null && currentList!!.isNotEmpty()) {
                    // Because the stored list holds only the latest page, this appends just that
                    // page to the adapter.
                    adapter!!.addData(currentList)
                }
            }

            if (!currentList.isNullOrEmpty()) {
                NarrativeIdCollector.reportIds(currentList!!)
            }

            if (postedView != null) {
                // The listeners are replaced on each call, so a later tab click uses the page
                // number of the most recent bind.
                postedView!!.setOnClickListener { selectPostedTab(this, page) }
            }
            if (draftView != null) {
                draftView!!.setOnClickListener { selectDraftTab(this, page) }
            }
        } else {
            // For other people's stories, or when from is 2, the draft tab and divider are hidden,
            // and the posted title shows the total count unless from is 2.
            if (dividerView != null) {
                dividerView!!.setVisibility(View.GONE)
            }
            if (draftView != null) {
                draftView!!.setVisibility(View.GONE)
            }

            if (from != 2 && postedView != null) {
                postedView!!.setText(
                    String.format(
                        getContext().getString(R.string.narrative_total_count_title), total
                    )
                )
            }

            if (page == 1) {
                // Only a non-null empty list shows the empty layout. A null first page falls
                // through to setData(null) with the refresh layout visible.
                if (narratives != null && narratives.size == 0) {
                    binding!!.emptyLayout.visibility = VISIBLE
                    binding!!.refreshLayout.visibility = GONE
                } else {
                    binding!!.refreshLayout.visibility = VISIBLE
                    binding!!.emptyLayout.visibility = GONE
                    adapter!!.setData(narratives)
                }
            } else {
                // Null or empty later pages return early, so nothing is appended or reported.
                if (narratives == null || narratives.isEmpty()) return
                adapter!!.addData(narratives)
            }

            if (!narratives.isNullOrEmpty()) {
                NarrativeIdCollector.reportIds(narratives)
            }
        }
    }

    /**
     * The adapter only receives the new from value as storyStyle at the next bindNarratives call;
     * this notify just redraws its current rows.
     */
    fun setFrom(from: Int) {
        this.from = from
        adapter?.notifyDataSetChanged()
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun selectDraftTab(view: StoryView, page: Int) {
            Logger.debug("StoryView color:" + getTextColorHex(view.draftView!!))
            if (getTextColorHex(view.draftView!!) == view.grayColorHex) {
                view.showPosted = false
                view.currentList = view.draftList
                view.adapter!!.showPostTime = false
                ViewStyler.getInstance().applyTextColor(view.postedView, R.color.color_999999)
                ViewStyler.getInstance().applyTextColor(view.draftView, R.color.color_F3F3F3)

                if (page == 1) {
                    view.adapter!!.setData(view.currentList)
                    if (view.currentList == null || view.currentList!!.isEmpty()) {
                        view.binding!!.emptyLayout.visibility = View.VISIBLE
                    } else {
                        view.binding!!.emptyLayout.visibility = View.GONE
                    }
                } else {
                    // Whatever the page number, the adapter is reset to the stored list. On pages
                    // other than 1 the empty layout is left unchanged.
                    view.adapter!!.setData(view.currentList)
                    if (view.currentList == null || view.currentList!!.isEmpty()) return
                }

                if (!view.currentList.isNullOrEmpty()) {
                    NarrativeIdCollector.reportIds(view.currentList!!)
                }
            }
        }

        @JvmStatic
        fun selectPostedTab(view: StoryView, page: Int) {
            Logger.debug("StoryView color:" + getTextColorHex(view.postedView!!))
            if (getTextColorHex(view.postedView!!) == view.grayColorHex) {
                view.showPosted = true
                view.currentList = view.postedList
                view.adapter!!.showPostTime = true
                ViewStyler.getInstance().applyTextColor(view.postedView, R.color.color_F3F3F3)
                ViewStyler.getInstance().applyTextColor(view.draftView, R.color.color_999999)

                if (page == 1) {
                    view.adapter!!.setData(view.currentList)
                    if (view.currentList == null || view.currentList!!.isEmpty()) {
                        view.binding!!.emptyLayout.visibility = View.VISIBLE
                    } else {
                        view.binding!!.emptyLayout.visibility = View.GONE
                    }
                } else {
                    view.adapter!!.setData(view.currentList)
                    if (view.currentList == null || view.currentList!!.isEmpty()) return
                }

                if (!view.currentList.isNullOrEmpty()) {
                    NarrativeIdCollector.reportIds(view.currentList!!)
                }
            }
        }

        @JvmStatic
        fun getTextColorHex(tv: TextView): String {
            return Integer.toHexString(tv.getCurrentTextColor()).substring(2)
        }
    }

    object NarrativeIdCollector {
        /**
         * Example: ids "a", "" and null produce the list ["a", null], which is sent to
         * VisitReporter with the value 15. A list made up only of empty ids still sends an empty
         * report.
         */
        fun reportIds(list: MutableList<NarrativeBean>) {
            val ids = mutableListOf<String?>()
            for (bean in list) {
                // Only empty ids are skipped; null ids are still reported
                if (bean.id?.isEmpty() != true) {
                    ids.add(bean.id)
                }
            }
            VisitReporter.reportVisit(15, ids)
        }
    }

    interface RefreshCallback {
        fun onRefresh()
        fun onLoadMore()
    }
}
