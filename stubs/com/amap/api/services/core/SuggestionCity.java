package com.amap.api.services.core;

/**
 * Stand-in for AMap search's SuggestionCity (AMap's search SDK needs AMap's web service, which
 * can't be had here). The app only reads the size of the suggestion list; the stand-in search
 * makes no city suggestions, so the type has no members.
 */
public class SuggestionCity {
}
