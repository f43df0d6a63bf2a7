// Stand-in for play-services-tasks' listeners (com.google.android.gms.tasks, served) under the
// names the decompiled code gives them.
package app.tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

typealias CanceledListener = OnCanceledListener

typealias FailureListener = OnFailureListener

typealias OnSuccessCallback<T> = OnSuccessListener<T>
