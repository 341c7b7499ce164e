/*
 * Wraps a result with its Status, optional data and optional message, built through the companion
 * factories so that only success carries data and only error carries a message. Equality and
 * hashing cover all three fields.
 */
package th.co.fenlanor.myliving.base

class Resource<T> constructor(val status: Status, val data: T?, val message: String?) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val resource = obj as Resource<*>?

        if (status != resource!!.status) return false
        // Message and data each compare null-safely: two nulls match, but a null against a value
        // does not; for example error("x") equals error("x") but not error("y").
        return if (if (message != null) message != resource.message else resource.message != null) false else !if (data != null) data != resource.data else resource.data != null

    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null fields add 0, which keeps hashing in line with equals treating two nulls as equal.
        result = 31 * result + if (message != null) message.hashCode() else 0
        result = 31 * result + if (data != null) data.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\''.toString() +
                ", mData=" + data +
                '}'.toString()
    }


    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> empty(): Resource<T> {
            return Resource(Status.EMPTY, null, null)
        }

        fun <T> error(msg: String): Resource<T> {
            return Resource(Status.ERROR, null, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }

        fun <T> sessionTimeout(): Resource<T> {
            return Resource(Status.SESSION_TIMEOUT, null, null)
        }

        fun <T> networkError(): Resource<T> {
            return Resource(Status.NETWORK_ERROR, null, null)
        }
    }
}
