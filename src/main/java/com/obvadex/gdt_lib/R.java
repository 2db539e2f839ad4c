package com.obvadex.gdt_lib;

public final class R {

  private R() {
    // stub
  }

  public static final class xml {
    private xml() {
      // Stub
    }

    public static final int obvadex_gdt_file_paths = 0x7f110004;
  }
}
