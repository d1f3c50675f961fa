/*
 * Plain value holder for a pay item's type, res value and name.
 */
package cn.dorrenor.ldcx.app.model.entity

data class PayItemEntity(
    var type: Int,
    var res: Int,
    var name: String
)
