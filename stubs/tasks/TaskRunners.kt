// Stand-in for play-services-tasks' immediate executor (TaskExecutors, whose direct executor is
// not public): runs each task on the calling thread.
package tasks

import java.util.concurrent.Executor

object TaskRunners {
    val direct = Executor { it.run() }
}
