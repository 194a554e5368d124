package e3;
public class f_2 { public Object a(){return null;} }
