package cmac;

public enum CmacVariant {}
