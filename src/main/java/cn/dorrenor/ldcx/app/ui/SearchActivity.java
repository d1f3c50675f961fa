/*
 * Text edits reach onQueryChanged, which resets paging and calls search; PoiSearcher returns each
 * page to the callback set in initData, which posts it to PoiViewModel, whose observer merges it
 * into the locations list behind the adapter. focusedField, kept by the focus listeners, decides
 * which field a tapped result fills. readIntentExtras and the adapter setup use views found in
 * initView, so initView has to run first, and onDestroy releases the searcher made in initData.
 */
package cn.dorrenor.ldcx.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorrenor.module.basecommon.base.BaseActivity;
import com.dorrenor.module.ui.location.LatLon;
import com.dorrenor.module.ui.location.LocationWrapper;
import com.dorrenor.module.uicomponent.custom.ClearEditText;
import com.bralevex.library.location.common.entity.VenusLocation;

import app.session.UserSession;
import core.module.common.base.util.LoginNavigator;
import app.util.ToastUtil;
import h.i.a.b.util.permission.PermissionCallback;
import h.i.a.b.util.permission.PermissionRequest;
import lib.common.core.base.widget.text.SimpleTextWatcher;
import app.map.poi.PoiListAdapter;
import app.location.PoiQuery;
import app.location.search.PoiSearcher;
import app.location.viewmodel.PoiViewModel;
import app.calling.wait.LocationState;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import cn.dorrenor.ldcx.xpassenger.R;

/**
 * Start and end search fields. Typing in the focused field runs a paged POI search in the user's
 * city, and picking a result fills that field. Once both fields have a location and text, the pair
 * goes to LocationState and the order detail screen opens.
 */
public class SearchActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LinearLayout startContainer;
    public ClearEditText startEdit;
    public LinearLayout endContainer;
    public ClearEditText endEdit;
    /**
     * Set by the focus-change listeners, which fire on focus loss as well as gain; 1 sends a
     * tapped result to the start field, any other value to the end field.
     */
    public int focusedField;
    /**
     * Picked locations, from intent extras or a tapped result; both must be non-null before the
     * order screen can open. Typing in a field does not clear them.
     */
    public LocationWrapper startLocation;
    public LocationWrapper endLocation;
    /**
     * Used as the text colour of the focused field; textColor goes to the unfocused one.
     */
    public int hintColor = Color.parseColor("#929AA7");
    public int textColor = Color.parseColor("#23292F");
    public PoiSearcher searchRequester;
    /**
     * Built on the first search that finds a session location, then reused, so the city stays
     * fixed for this screen.
     */
    public PoiQuery searchParams;
    /**
     * 0 for a fresh query, raised by load-more; the results observer reads it to replace or
     * append.
     */
    public int pageIndex;
    /**
     * Last query sent; load-more searches it again for the next page.
     */
    public String keyword;
    public PoiViewModel poiViewModel;
    public Logger logger;
    public PoiListAdapter adapter;
    /**
     * Results for the current keyword across all loaded pages; the adapter shows this list.
     */
    public List<LocationWrapper> locations;

    public final void readIntentExtras() {
        Intent intent = getIntent();
        LocationWrapper initStart = (LocationWrapper) intent.getParcelableExtra("search_start");
        if (initStart != null) {
            // setText fires the text watcher, but onQueryChanged only searches when this field
            // already has focus.
            this.startEdit.setText(initStart.getStreet());
            this.startLocation = initStart;
        }
        LocationWrapper initEnd = (LocationWrapper) intent.getParcelableExtra("search_end");
        if (initEnd != null) {
            this.endEdit.setText(initEnd.getStreet());
            this.endLocation = initEnd;
        }
        // 1 focuses the start field, anything else the end field
        int initFocus = getIntent().getIntExtra("init_focus", 1);
        ClearEditText editText = initFocus == 1 ? this.startEdit : this.endEdit;
        // Restyles the chosen row before focus moves; the focus listener then restyles again.
        updateFocusLayout(initFocus == 1);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    @Override
    public void onDestroy() {
        this.searchRequester.release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.lst_poi);
        this.startContainer = (LinearLayout) findViewById(R.id.ed_start_container);
        this.startEdit = (ClearEditText) findViewById(R.id.ed_start);
        this.endContainer = (LinearLayout) findViewById(R.id.ed_end_container);
        this.endEdit = (ClearEditText) findViewById(R.id.ed_end);
        this.startEdit.setHint(getString(R.string.search_start_hint));
        this.endEdit.setHint(getString(R.string.search_end_hint));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        this.startEdit.setOnFocusChangeListener((view, hasFocus) -> {
            // hasFocus is not read, so whichever field's focus changed last decides this value.
            focusedField = 1;
            updateFocusLayout(true);
        });
        this.endEdit.setOnFocusChangeListener((view, hasFocus) -> {
            focusedField = 2;
            updateFocusLayout(false);
        });
        this.startContainer.setOnClickListener(new StartContainerClickListener(this));
        this.endContainer.setOnClickListener(new EndContainerClickListener(this));
        this.startEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // updateFocusLayout blanks the hint of an unfocused field that has text; it is
                // restored here so an emptied field shows its hint again.
                if (TextUtils.isEmpty(startEdit.getHint())) {
                    startEdit.setHint(getString(R.string.search_start_hint));
                }
                onQueryChanged(editable.toString(), startEdit);
            }
        });
        this.endEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(endEdit.getHint())) {
                    endEdit.setHint(getString(R.string.search_end_hint));
                }
                onQueryChanged(editable.toString(), endEdit);
            }
        });
    }

    /**
     * Opens SearchActivity with the given extras only after both location permissions are granted;
     * a non-Activity context does nothing.
     */
    public static void startLocationSearch(Context context, Bundle bundle) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            PermissionRequest request = PermissionRequest.forActivity(activity);
            request.permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            request.callback(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

                @Override
                public void onPermanentlyDenied() {
                    // Non-cancelable dialog: the positive button opens the app settings, the
                    // negative one finishes the calling activity.
                    new AlertDialog.Builder(activity)
                            .setMessage("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginNavigator.openAppSettings((Context) activity);
                        }
                    }).setNegativeButton("\u5173\u95ed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).setCancelable(false).create().show();
                }

                @Override
                public void onDenied() {
                    // Ordinary denial only shows a short toast; nothing else is done.
                    ToastUtil.showToastShort(activity, "\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528");
                }
            });
            request.request();
        }
    }

    /**
     * The clear icon tracks whether there is text. Only the focused field searches, and each new
     * query restarts at page 0.
     */
    public final void onQueryChanged(String query, ClearEditText field) {
        field.setClearIconVisible(!TextUtils.isEmpty(query));
        if (field.hasFocus()) {
            this.pageIndex = 0;
            search(query);
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.logger = LoggerFactory.getLogger("POI_SEARCH");
        this.locations = new ArrayList<>();
        this.searchRequester = new PoiSearcher();
        this.adapter = new PoiListAdapter();
        readIntentExtras();
        // Automatic load-more is turned off; the listener below asks for page pageIndex + 1 with
        // the stored keyword.
        this.adapter.getLoadMoreModule().setAutoLoadMore(false);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            search(keyword);
        });
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Positions with no item are ignored.
            if (quickAdapter.getItem(position) == null) {
                return;
            }
            LocationWrapper item = (LocationWrapper) quickAdapter.getItem(position);
            // Example: with focusedField 2 the tapped item becomes endLocation and fills endEdit
            // with the caret at its end.
            if (focusedField == 1) {
                this.startLocation = item;
                this.startEdit.setText(item.getStreet());
                this.startEdit.setSelection(this.startEdit.length());
            } else {
                this.endLocation = item;
                this.endEdit.setText(item.getStreet());
                this.endEdit.setSelection(this.endEdit.length());
            }
            String startText = String.valueOf(this.startEdit.getText());
            String endText = String.valueOf(this.endEdit.getText());
            // Needs both locations and both texts; with only the start picked, nothing more
            // happens and the user stays to pick the end.
            if (this.startLocation != null && this.endLocation != null && !TextUtils.isEmpty(startText) && !TextUtils.isEmpty(endText)) {
                // New wrappers carry each field's current text as the street plus the picked
                // coordinates, so a field edited after its pick keeps the edited text with the old
                // point.
                LocationWrapper startWrapper = new LocationWrapper();
                LocationWrapper endWrapper = new LocationWrapper();
                LocationWrapper start = this.startLocation;
                double startLat = start == null ? 0.0 : start.getLatLon().getLatitude();
                double startLon = start == null ? 0.0 : start.getLatLon().getLongitude();
                LocationWrapper end = this.endLocation;
                double endLat = end == null ? 0.0 : end.getLatLon().getLatitude();
                double endLon = end != null ? end.getLatLon().getLongitude() : 0.0;
                endWrapper.setStreet(endText);
                endWrapper.setLatLon(new LatLon(endLat, endLon));
                startWrapper.setStreet(startText);
                startWrapper.setLatLon(new LatLon(startLat, startLon));
                // The route goes to the shared LocationState before OrderDetailActivity starts;
                // search then closes.
                LocationState.getInstance().setOrigin(startWrapper);
                LocationState.getInstance().setDestination(endWrapper);
                OrderDetailActivity.Starter.start(this);
                finish();
            }
        });
        this.poiViewModel = new PoiViewModel();
        // Example: page 0 with 10 results shows 10; load-more page 1 with 5 more shows 15.
        this.poiViewModel.getLocations().observe(this, list -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            // the first page replaces the shown results, later pages are appended
            if (pageIndex == 0) {
                locations.clear();
            }
            locations.addAll(list);
            adapter.setNewData(locations);
        });
        // A null or empty page ends load-more and still posts an empty list, so on page 0 the
        // observer clears old results.
        this.searchRequester.initSearch(list -> {
            if (list != null && !list.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
                list = new ArrayList<>();
            }
            logger.debug(list.toString());
            poiViewModel.postLocations(list);
        });
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Without a session location it returns early and searchParams stays null, so a later call
     * tries again.
     */
    public final void search(String keyword) {
        this.logger.debug(keyword);
        this.keyword = keyword;
        if (this.searchParams == null) {
            VenusLocation locateInfo = UserSession.getInstance().getLocation();
            if (locateInfo == null) {
                return;
            }
            this.searchParams = new PoiQuery();
            this.searchParams.setCity(locateInfo.city);
        }
        PoiSearcher poiSearcher = this.searchRequester;
        PoiQuery poiQuery = this.searchParams;
        // The one PoiQuery object is changed in place for every request.
        poiQuery.setKeyword(keyword);
        poiQuery.setPage(this.pageIndex);
        poiSearcher.search(poiQuery);
    }

    /**
     * The focused row gets the highlighted background, full width, 16sp text and a clear icon when
     * it has text; the other row loses its background, wraps its content, drops to 14sp and, if it
     * has text, blanks its hint and hides its clear icon.
     */
    public final void updateFocusLayout(boolean startFocused) {
        if (startFocused) {
            this.startContainer.setBackgroundResource(R.drawable.search_focused_bg);
            ((LinearLayout.LayoutParams) this.startEdit.getLayoutParams()).width = -1;
            this.startEdit.requestLayout();
            this.startEdit.setTextSize(16.0f);
            this.startEdit.setTextColor(this.hintColor);
            if (!TextUtils.isEmpty(this.startEdit.getText())) {
                this.startEdit.setClearIconResource(R.drawable.ico_del_edit);
                this.startEdit.setClearIconVisible(true);
            }
            this.endContainer.setBackground(null);
            ((LinearLayout.LayoutParams) this.endEdit.getLayoutParams()).width = -2;
            this.endEdit.requestLayout();
            this.endEdit.setTextSize(14.0f);
            this.endEdit.setTextColor(this.textColor);
            if (!TextUtils.isEmpty(this.endEdit.getText())) {
                // The hint comes back through the text watcher once this field's text changes.
                this.endEdit.setHint("");
                this.endEdit.setClearIconVisible(false);
            }
        } else {
            this.startContainer.setBackground(null);
            ((LinearLayout.LayoutParams) this.startEdit.getLayoutParams()).width = -2;
            this.startEdit.requestLayout();
            this.startEdit.setTextSize(14.0f);
            this.startEdit.setTextColor(this.textColor);
            if (!TextUtils.isEmpty(this.startEdit.getText())) {
                this.startEdit.setHint("");
                this.startEdit.setClearIconVisible(false);
            }
            this.endContainer.setBackgroundResource(R.drawable.search_focused_bg);
            ((LinearLayout.LayoutParams) this.endEdit.getLayoutParams()).width = -1;
            this.endEdit.requestLayout();
            this.endEdit.setTextSize(16.0f);
            this.endEdit.setTextColor(this.hintColor);
            if (!TextUtils.isEmpty(this.endEdit.getText())) {
                this.endEdit.setClearIconResource(R.drawable.ico_del_edit);
                this.endEdit.setClearIconVisible(true);
            }
        }
    }
}
