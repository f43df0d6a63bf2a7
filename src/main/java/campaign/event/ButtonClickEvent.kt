/*
 * Records one campaign button click; toString labels it ButtonClicked, not the class name.
 */
package campaign.event

data class ButtonClickEvent(
    val campaignId: String,
    val buttonId: String,
    val timestamp: Long,
) {
    override fun toString(): String =
        "ButtonClicked(campaignId=$campaignId, buttonId=$buttonId, timestamp=$timestamp)"
}
