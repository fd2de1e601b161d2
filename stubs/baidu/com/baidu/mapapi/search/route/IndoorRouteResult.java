// Stand-in for the Baidu search SDK's IndoorRouteResult (a route kind the app never asks for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
