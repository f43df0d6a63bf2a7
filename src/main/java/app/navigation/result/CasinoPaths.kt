package app.navigation.result

/**
 * The product pages whose page view is kept as the last product (LAST_PRODUCT), where the next
 * start opens the site.
 */
val casinoPaths: Collection<String> = setOf("/casino", "/live-casino", "/sportsbook", "/live-betting")
