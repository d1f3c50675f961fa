package app.location.listener

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener

/**
 * A place search listener for the result pages only.
 */
abstract class OnPoiResultListener : OnGetPoiSearchResultListener
