/*
 * Describes a message that Room stores in table t_message with a unique index on id, and that
 * Moshi's generated adapter can read from JSON.
 */
package cn.dorrenor.ldcx.app.model.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(
    tableName = "t_message", indices = [Index(
        "id", unique = true
    )]
)
@JsonClass(generateAdapter = true)
data class MessageEntity(

    var id: Long,
    var type: Int,
    var title: String,
    var content: String,
    var time: Long
) {
    @PrimaryKey(true)
    var _id = 0

    enum class TYPE(val state: Int) {
        SYSTEM(1), MARKETING(2), OTHER(3)
    }

    /**
     * Equality and hashCode use only id, so two rows that differ in any other field still count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MessageEntity)
            return false
        return other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


}
