// Stand-in for Lottie's LottieTask (com.airbnb.lottie, served, but its result and listener sets
// are private), under the name ObservedRunnable gives it: the same stand-in lottie-compose's
// loader uses (lottie.CompositionTask).
package app.tasks2

typealias ResultTask = lottie.CompositionTask<Any?>
