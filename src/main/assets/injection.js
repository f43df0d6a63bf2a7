// Injected on each page of the site as it starts: hands the page's dataLayer events and its
// fetch calls to the app's CmnAndroid bridge.
(function () {
    if (window.__cmnInjected || !window.CmnAndroid) return;
    window.__cmnInjected = true;

    window.dataLayer = window.dataLayer || [];
    var originalPush = window.dataLayer.push;
    window.dataLayer.push = function () {
        for (var i = 0; i < arguments.length; i++) {
            try { CmnAndroid.dataLayerEvent(JSON.stringify(arguments[i])); } catch (e) {}
        }
        return originalPush.apply(window.dataLayer, arguments);
    };

    var originalFetch = window.fetch;
    if (originalFetch) window.fetch = function (input, init) {
        try {
            var url = new URL(typeof input === 'string' ? input : input.url, location.href);
            CmnAndroid.fetchEvent(JSON.stringify({ path: url.pathname + url.search, args: init || {} }));
        } catch (e) {}
        return originalFetch.apply(this, arguments);
    };
})();
