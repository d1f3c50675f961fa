/*
 * Mutable inputs for one place search; setPage does the same as assigning pageNum.
 */
package app.location

/**
 * One place search: the city, the keyword and the zero-based page.
 */
class PoiQuery {
    var city: String? = null
    var keyword: String? = null
    var pageNum: Int = 0

    fun setPage(page: Int) {
        pageNum = page
    }
}
