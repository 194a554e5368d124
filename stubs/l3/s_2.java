package l3;
public class s_2 { public static s_2 c(){return new s_2();} public Object b(Object o){return Boolean.FALSE;} }
