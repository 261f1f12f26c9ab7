package com.dorratec.component;

public final class R {
  private R() {
  }
}
