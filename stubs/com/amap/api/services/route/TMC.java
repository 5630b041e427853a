package com.amap.api.services.route;

/**
 * Stand-in for AMap search's TMC traffic segment (AMap's route service can't be had here). The
 * app only declares lists of it, so it has no members.
 */
public class TMC {
}
