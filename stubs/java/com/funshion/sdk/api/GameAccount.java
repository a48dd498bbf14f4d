package com.funshion.sdk.api;

/**
 * Stand-in for the TV platform SDK's signed-in account.
 */
public class GameAccount {
}
