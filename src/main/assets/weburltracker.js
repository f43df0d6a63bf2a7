// Injected after injection.js: tells the app's CmnAndroid bridge each time the page's URL changes,
// including the history changes of a single-page site.
(function () {
    if (window.__cmnUrlTracked || !window.CmnAndroid) return;
    window.__cmnUrlTracked = true;

    function report() {
        var loc = window.location;
        CmnAndroid.webUrlOnChange(JSON.stringify({ href: loc.href, origin: loc.origin, pathname: loc.pathname, search: loc.search }));
    }
    ['pushState', 'replaceState'].forEach(function (name) {
        var original = history[name];
        history[name] = function () {
            var result = original.apply(this, arguments);
            report();
            return result;
        };
    });
    window.addEventListener('popstate', report);
    report();
})();
