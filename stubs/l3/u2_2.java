package l3;
public class u2_2 { public String a(){return null;} }
