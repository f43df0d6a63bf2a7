// Stand-in for Firebase Performance's Timer (firebase-perf, not served): the moment a gauge is
// sampled, in microseconds of wall time.
package app.timing

class SampleTime(val micros: Long = System.currentTimeMillis() * 1000)
