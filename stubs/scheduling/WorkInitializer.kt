// Stand-in for transport-runtime's work initializer (com.google.android.datatransport:transport-runtime,
// served, but its fields are private): the event store whose active contexts it schedules, and the
// scheduler it hands them to.
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

class WorkInitializer(val store: EventStore, val scheduler: WorkScheduler)
