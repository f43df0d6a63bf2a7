package app.analytics

// The name AppComponent gives the AppsFlyer tracker.

typealias AppsFlyerTracker = app.analytics2.AppsFlyerAnalytics
