// Stand-in for the Baidu search SDK's MassTransitRouteResult (a route kind the app never asks for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
