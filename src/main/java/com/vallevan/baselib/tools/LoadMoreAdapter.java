/*
 * Base list adapter that tracks the next page to load and turns each page result into list,
 * empty-view and load-more footer updates. Subclasses only bind items in convert; the caller
 * fetches page getPageNum() and passes the result to a setLoadMoreData method or to
 * setLoadMoreDataError. Page 1 replaces the list or shows the empty view, later pages append, and
 * pageNum advances only when another page is expected.
 */
package com.vallevan.baselib.tools;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallevan.baselib.R;

import java.util.List;

/**
 * 列表上拉加载
 */
public abstract class LoadMoreAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    private String empty_text_btn;
    private View.OnClickListener clickListener;

    /**
     * Next page to request; at 1 the next result replaces the list instead of appending.
     */
    private int pageNum = 1;
    private int pageSize;
    /**
     * The background color is applied only by setLoadMoreData2 and stays transparent, as only the
     * constructor assigns it.
     */
    private int empty_img_id, empty_layout_id, empty_view_color;
    private String empty_text;
    /**
     * Inflated on the first empty first page and reused afterwards; null until then.
     */
    private View empty_view;
    /**
     * Obtained once; because this class implements LoadMoreModule, the library supplies the module
     * that drives the footer.
     */
    private final BaseLoadMoreModule loadMoreModule;

    public LoadMoreAdapter(int layoutResId, int pageSize) {
        super(layoutResId);
        empty_img_id = R.drawable.svg_empty_default;
        empty_layout_id = R.layout.base_empty_layout;
        empty_view_color = Color.TRANSPARENT;
        empty_text = "暂无数据";
        this.pageSize = pageSize;
        loadMoreModule = getLoadMoreModule();
    }

    public void setEmptyLayoutContent(int empty_img_id, String empty_text) {
        this.empty_img_id = empty_img_id;
        this.empty_text = empty_text;
    }

    /**
     * A non-empty button text shows a button wired to clickListener on the empty view; null or
     * empty hides it.
     */
    public void setEmptyLayoutContent(int empty_img_id, String empty_text, String empty_text_btn, View.OnClickListener clickListener) {
        this.empty_img_id = empty_img_id;
        this.empty_text = empty_text;
        this.empty_text_btn = empty_text_btn;
        this.clickListener = clickListener;
    }

    /**
     * Also chooses the layout to inflate, which must contain empty_img, empty_tv and empty_btn, as
     * they are used without null checks.
     */
    public void setEmptyLayoutContent(int empty_layout_id, int empty_img_id, String empty_text, String empty_text_btn, View.OnClickListener clickListener) {
        this.empty_layout_id = empty_layout_id;
        this.empty_img_id = empty_img_id;
        this.empty_text = empty_text;
        this.empty_text_btn = empty_text_btn;
        this.clickListener = clickListener;
    }

    /**
     * pageNum is left unchanged, so after a failed later page the footer shows the failure and the
     * same page is requested again.
     */
    public void setLoadMoreDataError() {
        if (pageNum == 1) {
            setList(null);
            setEmptyView(empty_view);
        } else {
            loadMoreModule.loadMoreFail();
        }
    }

    /**
     * 针对总条数的
     *
     * @param data
     * @param total 总条数
     */
    public void setLoadMoreData(List<T> data, int total) {
        // 首页数据
        if (pageNum == 1) {
            if (data != null && data.size() != 0) {
                // 首页有数据
                setList(data);
                // 判断是否有下一页
                if (total > 0 && data.size() >= total) {
                    // Reached when the first page already holds all total items; a total of 0 or
                    // less never ends here, so loading continues until an empty page arrives.
                    loadMoreModule.loadMoreEnd();
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                // The first two loaders fill the empty view only when inflating it, so
                // setEmptyLayoutContent calls made afterwards do not reach it.
                if (empty_view == null) {
                    empty_view = LayoutInflater.from(getContext()).inflate(empty_layout_id, getRecyclerView(), false);
                    ImageView empty_img = empty_view.findViewById(R.id.empty_img);
                    TextView tv_empty_tv = empty_view.findViewById(R.id.empty_tv);
                    TextView tv_empty_btn = empty_view.findViewById(R.id.empty_btn);
                    if (!TextUtils.isEmpty(empty_text_btn)) {
                        tv_empty_btn.setText(empty_text_btn);
                        tv_empty_btn.setOnClickListener(clickListener);
                    } else {
                        tv_empty_btn.setVisibility(View.GONE);
                    }
                    empty_img.setImageResource(empty_img_id);
                    tv_empty_tv.setText(empty_text);
                }
                setList(null);
                setEmptyView(empty_view);
            }
        } else {
            if (data != null && data.size() != 0) {
                addData(data);
                // Compares the whole list, not this page: with total 25 and pages of 10, page 2
                // brings the size to 20 and pageNum to 3, and page 3 reaches 25 and ends loading.
                if (total > 0 && getData().size() >= total) {
                    loadMoreModule.loadMoreEnd();
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                // 没有更多数据
                loadMoreModule.loadMoreEnd();
            }
        }
    }

    /**
     * 针对总条数的
     *
     * @param data
     * @param total 总条数
     * @param first_size 首页size
     */
    public void setLoadMoreData(List<T> data, int total, int first_size) {
        // 首页数据
        if (pageNum == 1) {
            if (data != null && data.size() != 0) {
                // 首页有数据
                setList(data);
                // 判断是否有下一页
                if (total > 0 && data.size() >= total) {
                    // The gone flag is true when the first page is shorter than first_size, hiding
                    // the end footer, e.g. 6 items with first_size 10 hide it, while 10 of total
                    // 10 keep it.
                    loadMoreModule.loadMoreEnd(data.size() < first_size);
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                // An empty view is built and installed only while the adapter has none, so one
                // installed earlier is kept; setList(null) then makes it appear.
                if (super.getEmptyLayout() == null) {
                    if (empty_view == null) {
                        empty_view = LayoutInflater.from(getContext()).inflate(empty_layout_id, getRecyclerView(), false);
                        ImageView empty_img = empty_view.findViewById(R.id.empty_img);
                        TextView tv_empty_tv = empty_view.findViewById(R.id.empty_tv);
                        TextView tv_empty_btn = empty_view.findViewById(R.id.empty_btn);
                        if (!TextUtils.isEmpty(empty_text_btn)) {
                            tv_empty_btn.setText(empty_text_btn);
                            tv_empty_btn.setOnClickListener(clickListener);
                        } else {
                            tv_empty_btn.setVisibility(View.GONE);
                        }
                        empty_img.setImageResource(empty_img_id);
                        tv_empty_tv.setText(empty_text);
                    }
                    setEmptyView(empty_view);
                }
                setList(null);
            }
        } else {
            if (data != null && data.size() != 0) {
                addData(data);
                if (total > 0 && getData().size() >= total) {
                    loadMoreModule.loadMoreEnd();
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                // 没有更多数据
                loadMoreModule.loadMoreEnd();
            }
        }
    }

    /**
     * 判断是否有下一页
     * @param data
     * @param hasNextPage
     * @param firstPageSize 首页size
     */
    public void setLoadMoreData2(List<T> data, boolean hasNextPage, int firstPageSize) {
        // 首页数据
        if (pageNum == 1) {
            if (data != null && data.size() != 0) {
                // 首页有数据
                setList(data);
                // 判断是否有下一页
                if (!hasNextPage) {
                    // Uses the server's hasNextPage instead of a total; the gone flag again hides
                    // the end footer for a short first page, e.g. 4 items with firstPageSize 10.
                    loadMoreModule.loadMoreEnd(data.size() < firstPageSize);
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                if (empty_view == null) {
                    empty_view = LayoutInflater.from(getContext()).inflate(empty_layout_id, getRecyclerView(), false);
                }
                // Unlike the other loaders, background, image, text and button are reapplied on
                // every empty first page, and the button is made visible again when text is
                // present; only the layout id is fixed at first inflation.
                empty_view.setBackgroundColor(empty_view_color);
                ImageView empty_img = empty_view.findViewById(R.id.empty_img);
                TextView tv_empty_tv = empty_view.findViewById(R.id.empty_tv);
                TextView tv_empty_btn = empty_view.findViewById(R.id.empty_btn);
                if (!TextUtils.isEmpty(empty_text_btn)) {
                    tv_empty_btn.setVisibility(View.VISIBLE);
                    tv_empty_btn.setText(empty_text_btn);
                    tv_empty_btn.setOnClickListener(clickListener);
                } else {
                    tv_empty_btn.setVisibility(View.GONE);
                }
                empty_img.setImageResource(empty_img_id);
                tv_empty_tv.setText(empty_text);
                setList(null);
                setEmptyView(empty_view);
            }
        } else {
            if (data != null && data.size() != 0) {
                addData(data);
                // Later pages end on hasNextPage alone; a non-empty page with more to come
                // advances pageNum.
                if (!hasNextPage) {
                    loadMoreModule.loadMoreEnd();
                } else {
                    pageNum++;
                    loadMoreModule.loadMoreComplete();
                }
            } else {
                // 没有更多数据
                loadMoreModule.loadMoreEnd();
            }
        }
    }

    public BaseLoadMoreModule getLMM() {
        return loadMoreModule;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Returns the value just set; setting 1 makes the next result replace the list.
     */
    public int setPageNum(int num) {
        return pageNum = num;
    }

    /**
     * Only stored and returned; the end of paging is decided by total, hasNextPage or an empty
     * page.
     */
    public int getPageSize() {
        return pageSize;
    }

    @Override
    protected abstract void convert(BaseViewHolder holder, T item);
}
