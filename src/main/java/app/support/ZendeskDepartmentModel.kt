/*
 * A support department value holding a display name and a tag list, with equality and hashing
 * based on both.
 */
package app.support

class ZendeskDepartmentModel(var name: String, tags: ArrayList<String>) {

    val tags : ArrayList<String> = tags

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ZendeskDepartmentModel) {
            return false
        }

        if (name != other.name) {
            return false
        }

        // ArrayList equality compares elements one by one in order, so the same tags in another
        // order make two models unequal.
        if (tags != other.tags) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZendeskDepartmentModel(name=$name, tag=$tags)"
    }
}
