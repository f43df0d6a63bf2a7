/*
 * Copies amount, formatted balance and currency from a COPlayerBalance into a new AccountBalance
 * message unchanged, with no null defaults.
 */
package app.account

import com.briridor.model.COPlayerBalance

suspend fun updateBalanceBlock(balance: COPlayerBalance): AccountBalance {
    val builder = AccountBalance.newBuilder()
    builder.setAmount(balance.amount)
    builder.setFormattedBalance(balance.formattedBalance)
    builder.setCurrency(balance.currency)
    return builder.build()
}
