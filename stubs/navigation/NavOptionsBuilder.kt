// Stand-in for navigation-common's NavOptionsBuilder as older versions exposed it (the served one
// keeps these fields private): what a navOptions { } block sets.
package navigation

class NavOptionsBuilder {
    var launchSingleTop = false
    var popUpToId = -1
    var popUpToInclusive = false
    val builder = AnimBuilder()

    fun popUpTo(id: Int, inclusive: Boolean) {
        popUpToId = id
        popUpToInclusive = inclusive
    }

    fun anim(animBuilder: AnimBuilder.() -> Unit) {
        builder.animBuilder()
    }

    class AnimBuilder {
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
    }
}
