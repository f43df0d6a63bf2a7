/*
 * Builds a BalanceChange from a COPlayerPoint, copying amount and last change directly.
 */
package app.account

import com.briridor.model.COPlayerPoint

suspend fun updatePointBlock(point: COPlayerPoint): BalanceChange {
    val builder = BalanceChange.newBuilder()
    builder.setAmount(point.amount)
    builder.setLastChange(point.lastChange)
    return builder.build()
}
