package com.telvolia.mcsappframework.photoview;

/**
 * Marker interface without members.
 */
public interface PhotoViewMarker {
}
