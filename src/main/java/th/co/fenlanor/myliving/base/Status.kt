/*
 * Lists the states a Resource reports, including loading and session timeout.
 */
package th.co.fenlanor.myliving.base

enum class Status {
    SUCCESS,
    EMPTY,
    ERROR,
    LOADING,
    NETWORK_ERROR,
    SESSION_TIMEOUT
}
