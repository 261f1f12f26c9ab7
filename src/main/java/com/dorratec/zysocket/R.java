package com.dorratec.zysocket;

public final class R {
  private R() {}
}
