// Stand-in for authlib's Property (host library, served by no registry here): own plain code.
package com.mojang.authlib.properties;

public record Property(String name, String value, String signature) {
}
