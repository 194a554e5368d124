package app.tasks;
public interface OnSuccessListener<T> { void onSuccess(T t); }
